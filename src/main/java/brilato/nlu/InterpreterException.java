/*
 * Checked failure raised for dependency cycles and entity instantiation errors.
 */
package brilato.nlu;

public class InterpreterException extends Exception {
    public InterpreterException(String message) {
        super(message);
    }
}
