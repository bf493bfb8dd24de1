/*
 * Unchecked exception that carries only a caller-supplied message.
 */
package brilato.util;

public class BadLanguageException extends RuntimeException {

    public BadLanguageException(String message) {
        super(message);
    }
}
