package brilato.nlu.common.es

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Spanish ordinal grammar; the public root rule comes from OrdinalRule, and each named rule
 * tags its matched word with its numeric value.
 */
val OrdinalGrammarEs: Grammar =
        grammar(Language.SPANISH_ES) {
            rule(public = true, definition = OrdinalRule)

            rule("ordinal_1_29", definition = OrdinalGrammarEsUnits)

            rule("ordinal_30_90", definition = OrdinalGrammarEsTens)

            // Only the bare words are covered from 100 up, so "centésimo" yields 100.
            rule("ordinal_100") {
                +"centésimo" tag {100}
            }

            rule("ordinal_1000") {
                +"milésimo" tag {1000}
            }

            rule("ordinal_1000000") {
                +"millonésimo" tag {1000000}
            }

        }
