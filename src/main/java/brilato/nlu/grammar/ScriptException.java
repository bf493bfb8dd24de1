package brilato.nlu.grammar;

/**
 * Thrown when a tag fails, such as a check that does not hold; the parse path is dropped.
 */
public class ScriptException extends Exception {

    /**
     * Checked, so tag code and its callers must declare or catch it.
     */
    public ScriptException(String message) {
        super(message);
    }
}
