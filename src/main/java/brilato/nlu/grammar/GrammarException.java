/*
 * Checked exception carrying a message about a grammar problem.
 */
package brilato.nlu.grammar;

public class GrammarException extends Exception {

    public GrammarException(String message)
    {
        super(message);
    }
}
