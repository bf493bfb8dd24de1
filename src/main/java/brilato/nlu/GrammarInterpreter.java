/*
 * Adapts a grammar to the entity interpreter contract: interpreting parses the chart for the given
 * entity, and the grammar's required entities become the dependencies.
 */
package brilato.nlu;

import brilato.nlu.grammar.Grammar;
import brilato.nlu.grammar.Parser;

import java.util.List;

/**
 * Interprets an entity by parsing the chart with a grammar.
 *
 * @see Entity
 */
public class GrammarInterpreter implements EntityInterpreter {

    private Grammar grammar;

    private Entity entity;

    public GrammarInterpreter(Grammar grammar, Entity entity) {
        this.grammar = grammar;
        this.entity = entity;
    }

    @Override
    public void interpret(EntityChart graph) throws InterpreterException {
        // A new parser is built on each call, so no parse state carries over between charts.
        new Parser(grammar, graph).parse(entity);
    }

    @Override
    public List<Class<? extends Entity>> getEntityDependencies() {
        return grammar.getRequires();
    }
}
