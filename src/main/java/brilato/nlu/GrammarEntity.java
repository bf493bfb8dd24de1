package brilato.nlu;

import brilato.nlu.grammar.Grammar;
import brilato.util.Language;

import java.util.HashMap;
import java.util.Map;

/**
 * An entity that is interpreted by parsing the text with a grammar. The grammar is kept once per entity class
 * and language.
 *
 * @see EntityChart
 * @see Grammar
 */
public abstract class GrammarEntity extends Entity {

    /**
     * A static cache shared by all grammar entity classes, keyed as in Entity: class plus main
     * language.
     */
    private static Map<String,Grammar> compiledGrammars = new HashMap<>();

    @Override
    public EntityInterpreter getInterpreterImpl(Language lang) {
        String key = getClass()+"."+lang.getMain();
        // getGrammar runs only when no grammar is cached for this key.
        if (!compiledGrammars.containsKey(key)) {
            Grammar grammar = getGrammar(lang);
            compiledGrammars.put(key, grammar);
        }
        return new GrammarInterpreter(compiledGrammars.get(key), this);
    }

    /**
     * Replaces the cached grammar. An interpreter already cached by Entity keeps the old grammar
     * until it is forgotten.
     */
    public void addGrammar(Language lang, Grammar grammar) {
        compiledGrammars.put(getClass()+"."+lang.getMain(), grammar);
    }

    protected abstract Grammar getGrammar(Language lang);
}
