/*
 * Maps English ordinals to integers: digit forms like "21st", single ordinal words, or a tens
 * number followed by a 1–9 ordinal.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.grammar

val OrdinalGrammarEn = grammar {

    rule(public = true) {
        // Only the digit group is used, so "21th" also yields 21.
        regexp("([0-9]+)(st|nd|rd|th)") tag { it.group(1).toInt() }

        !"ordinal_1_9"
        !"ordinal_10_19"
        !"ordinal_20_90"

        // Compound ordinals such as "twenty first"
        group {
            !"number_20_90"
            !"ordinal_1_9"

            // Adds the two referenced values; both casts require each rule to tag an Int.
            tag { ref["number_20_90"] as Int + ref["ordinal_1_9"] as Int }
        }
    }


    rule("ordinal_1_9") {
        +"first" tag { 1 }
        +"second" tag { 2 }
        +"third" tag { 3 }
        +"fourth" tag { 4 }
        +"fifth" tag { 5 }
        +"sixth" tag { 6 }
        +"seventh" tag { 7 }
        +"eighth" tag { 8 }
        +"ninth" tag { 9 }
    }

    rule("ordinal_10_19") {
        +"tenth" tag { 10 }
        +"eleventh" tag { 11 }
        +"twelfth" tag { 12 }
        +"thirteenth" tag { 13 }
        +"fourteenth" tag { 14 }
        +"fifteenth" tag { 15 }
        +"sixteenth" tag { 16 }
        +"seventeenth" tag { 17 }
        +"eighteenth" tag { 18 }
        +"nineteenth" tag { 19 }

    }

    rule("ordinal_20_90") {
        +"twentieth" tag { 20 }
        +"thirtieth" tag { 30 }
        +"fortieth" tag { 40 }
        +"fiftieth" tag { 50 }
        +"sixtieth" tag { 60 }
        +"seventieth" tag { 70 }
        +"eightieth" tag { 80 }
        +"ninetieth" tag { 90 }
    }

    // Supplies number_20_90 from NumberGrammarEn for the compound group.
    import_(NumberGrammarEn.getRule("number_20_90"))
}
