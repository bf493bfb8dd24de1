package brilato.nlu.common.es

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

// Entries listed directly in a rule are alternatives; a group matches its entries in sequence.
val NumberGrammarEs: Grammar = grammar(Language.SPANISH_ES) {
    rule(id = "number") {
        // Digit strings are parsed directly; more digits than an Int can hold make toInt throw.
        tag(regexp("[0-9]+")) { it.group(0).toInt() }
        ruleref("number_1_99999")
    }
    rule(id = "number_1_99999") {
        ruleref("number_1_999")
        ruleref("number_thousand")
        group {
            ruleref("number_1_99")
            ruleref("number_thousand")
            ruleref("number_1_999")
            tag {
                (ref["number_1_99"] as Int) * (ref["number_thousand"] as Int) + (ref["number_1_999"] as Int?
                    ?: 0)
            }
        }
        group {
            ruleref("number_thousand")
            ruleref("number_1_999")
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
    rule(id = "number_1_999") {
        ruleref("number_1_99")
        ruleref("number_hundreds")
        group {
            ruleref("number_hundreds")
            ruleref("number_1_99")
            tag {
                (ref["number_hundreds"] as Int) + (ref["number_1_99"] as Int? ?: 0)
            }
        }
    }
    rule(id = "number_1_99") {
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
}
