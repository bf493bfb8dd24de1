/*
 * Builds a Swedish grammar that recognizes ordinals and tags each match with its integer value.
 * The public rule accepts digits with an ordinal suffix, a spelled-out ordinal, or a tens number
 * followed by an ordinal 1-9.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.grammar
import brilato.util.Language

val OrdinalGrammarSv = grammar(Language.SWEDISH) {

    rule(public = true) {

        // Group 1 holds only the digits, so "21:a" is tagged 21.
        tag(regexp("([0-9]+)(:a|:a|:e|:e)")) { match -> match.group(1).toInt() }
        !"ordinal_1_9"
        !"ordinal_10_19"
        !"ordinal_20_90"

        // Compound ordinals, e.g. a tens number followed by an ordinal 1-9
        group {
            !"number_20_90"
            !"ordinal_1_9"
            tag {
                val v1 = ref["number_20_90"] as Int
                val v2 = ref["ordinal_1_9"] as Int
                // The compound value is the sum, so a tens value of 20 followed by "första" (1)
                // gives 21.
                v1 + v2
            }
        }
    }

    rule("ordinal_1_9") {
        tag(+"första") { 1 }
        tag(+"andra") { 2 }
        tag(+"tredje") { 3 }
        tag(+"fjärde") { 4 }
        tag(+"femte") { 5 }
        tag(+"sjätte") { 6 }
        tag(+"sjunde") { 7 }
        tag(+"åttonde") { 8 }
        tag(+"nionde") { 9 }
    }

    rule("ordinal_10_19") {
        tag(+"tionde") { 10 }
        tag(+"elfte") { 11 }
        tag(+"tolfte") { 12 }
        tag(+"trettonde") { 13 }
        tag(+"fjortonde") { 14 }
        tag(+"femtonde") { 15 }
        tag(+"sextonde") { 16 }
        tag(+"sjuttonde") { 17 }
        tag(+"artonde") { 18 }
        tag(+"nittonde") { 19 }
    }

    rule("ordinal_20_90") {
        tag(+"tjugonde") { 20 }
        tag(+"trettionde") { 30 }
        tag(+"fyrtionde") { 40 }
        tag(+"femtionde") { 50 }
        tag(+"sextionde") { 60 }
        tag(+"sjuttionde") { 70 }
        tag(+"åttionde") { 80 }
        tag(+"nittionde") { 90 }
    }
    // Brings in number_20_90 from the Swedish number grammar, because the compound group refers to
    // it and this grammar does not define it.
    import_(NumberGrammarSv.getRule("number_20_90"))

}
