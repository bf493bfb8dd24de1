package brilato.nlu.grammar;

/**
 * Runs the tags of one parse path: it holds the handles that the path has matched and the last
 * value it has seen.
 */
public interface TagEvaluator {

    /** A copy for a new branch of the same path; the last value is not copied */
    TagEvaluator clone();

    /** A fresh evaluator of the same kind */
    TagEvaluator create();

    /**
     * Binds a matched value to a handle name for later tags.
     */
    void setHandle(String handle, Object obj);

    void setLast(Object obj);

    /**
     * Throwing drops the path that reached the tag.
     */
    Object eval(Tag tag) throws ScriptException;

    Object getLast();
}
