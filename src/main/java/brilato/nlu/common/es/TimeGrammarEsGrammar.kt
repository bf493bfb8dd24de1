/*
 * Adds a single public rule, defined by TimeGrammarEsRule, to the given grammar builder.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.GrammarBuilder

internal object TimeGrammarEsGrammar : (GrammarBuilder) -> Unit {
    override fun invoke(grammar: GrammarBuilder) {
        grammar.rule(public = true, definition = TimeGrammarEsRule)
    }
}
