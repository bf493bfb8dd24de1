package brilato.nlu.common.sv

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Rule names here are looked up by string in ruleref calls, so a rename must be matched at every
 * ruleref.
 */
val NumberGrammarSv: Grammar = grammar(Language.SWEDISH) {
    rule(public = true) { NumberDigitsRule() }
    rule("number_1_99999") { NumberThousandsRule() }
    rule("number_1_999") {
        group { NumberHundredWithRestGroup() }
        group { NumberHundredPlainGroup() }
        group { NumberHundredFullGroup() }
    }
}
