package brilato.nlu.common.es

import brilato.nlu.kotlin.grammar

/**
 * Spanish ordinal grammar; the exported root rule comes from ordinalUnitsRule, and each named rule
 * tags its matched word with its numeric value.
 */
val OrdinalGrammarEs =
        grammar {
            rule(export = true, init = ordinalUnitsRule)

            rule("ordinal_1_29", init = ordinal1To29Rule)

            rule("ordinal_30_90", init = ordinal30To90Rule)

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
