/*
 * Parses Spanish number words, or a run of ASCII digits, into an Int through one public rule. The
 * word rules stack from tens through hundreds to thousands, and each tag adds or multiplies the
 * values of the rules it refers to. The rules link by name strings, so renaming a rule means
 * updating every ruleref that uses it.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

// Entries listed directly in a rule are alternatives; a group matches its entries in sequence.
val NumberGrammarEs: Grammar = grammar(Language.SPANISH_ES) {
    rule(public = true) {
        // Digits go through toInt, so a run beyond Int range throws instead of matching.
        tag(regexp("[0-9]+")) { it.group(0).toInt() }
        ruleref("number_1_99999")
    }
    rule("number_1_99999") {
        ruleref("number_1_999")
        ruleref("number_thousand")
        group {
            ruleref("number_1_99")
            ruleref("number_thousand")
            ruleref("number_1_999")
            // The multiplier times 1000 plus an optional tail, for example "treinta y dos mil
            // cien" gives 32 * 1000 + 100 = 32100.
            tag {
                (ref["number_1_99"] as Int) * (ref["number_thousand"] as Int) + (ref["number_1_999"] as Int?
                    ?: 0)
            }
        }
        group {
            ruleref("number_thousand")
            ruleref("number_1_999")
            // A bare "mil" counts as 1000, so "mil cien" gives 1000 + 100 = 1100.
            tag {
                (ref["number_thousand"] as Int) + (ref["number_1_999"] as Int? ?: 0)
            }
        }
        group {
            ruleref("number_1_99")
            ruleref("number_thousand")
            tag {
                (ref["number_1_99"] as Int) * (ref["number_thousand"] as Int)
            }
        }
    }
    rule("number_1_999") {
        ruleref("number_1_99")
        ruleref("number_hundreds")
        group {
            ruleref("number_hundreds")
            ruleref("number_1_99")
            // For example, "ciento cuarenta" gives 100 + 40 = 140.
            tag {
                (ref["number_hundreds"] as Int) + (ref["number_1_99"] as Int? ?: 0)
            }
        }
    }
    rule("number_1_99") {
        ruleref("number_1_29")
        ruleref("number_30_90")
        group {
            ruleref("number_30_90")
            +"y"
            ruleref("number_1_29")
            tag {
                (ref["number_30_90"] as Int) + (ref["number_1_29"] as Int)
            }
        }
    }
    rule("number_1_29", UnitsRule)
    rule("number_30_90") {
        tag(+"treinta") { 30 }
        tag(+"cuarenta") { 40 }
        tag(+"cincuenta") { 50 }
        tag(+"sesenta") { 60 }
        tag(+"setenta") { 70 }
        tag(+"ochenta") { 80 }
        tag(+"noventa") { 90 }
    }
    rule("number_thousand") {
        tag(+"mil") { 1000 }
    }
    rule("number_hundreds") {
        // "cien" and "ciento" both give 100.
        tag(+"cien") { 100 }
        tag(+"ciento") { 100 }
        tag(+"doscientos") { 200 }
        tag(+"trescientos") { 300 }
        tag(+"cuatrocientos") { 400 }
        tag(+"quinientos") { 500 }
        tag(+"seiscientos") { 600 }
        tag(+"setecientos") { 700 }
        tag(+"ochocientos") { 800 }
        tag(+"novecientos") { 900 }
    }
}
