package brilato.nlu.common.es

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar

/**
 * Spanish ordinal grammar built from the single rule OrdinalRule.
 */
val OrdinalGrammarEs: Grammar = grammar {
    rule { OrdinalRule(this) }
}
