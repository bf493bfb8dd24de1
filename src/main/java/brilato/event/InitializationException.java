/*
 * Checked exception built from either a message or a wrapped cause.
 */
package brilato.event;

public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(Throwable e) {
        super(e);
    }
}
