package brilato.nlu.grammar;

/**
 * A piece of code in a grammar that a tag evaluator runs when a parse path reaches it.
 */
public abstract class Tag {
}
