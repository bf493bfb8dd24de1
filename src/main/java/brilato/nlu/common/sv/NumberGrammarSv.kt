package brilato.nlu.common.sv

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/** 1-99999 in Swedish; rule names here are looked up by string in ruleref calls, so a rename must
 * be matched at every ruleref.  */
val NumberGrammarSv: Grammar = grammar(Language.SWEDISH) {
    rule(public = true) {
        // Only this rule is marked public; matching of the documented 1-99999 range starts here.
        NumberDigitsRule()
    }
    rule("number_1_99999") {
        // Each named rule only delegates to a shared fragment, so its range is defined there.
        NumberThousandsRule()
    }

    rule("number_1_999") {
        NumberHundredsRule(this)
    }

    rule("number_1_99") {
        NumberOneToNinetyNineRule(this)
    }

    rule("number_1_9") {
        NumberGrammarSvUnits(this)
    }

    rule("number_10_19") {
        NumberGrammarSvTeens(this)
    }

    rule("number_20_90") {
        NumberGrammarSvTens(this)
    }

    rule("number_thousand") {
        NumberGrammarSvThousands(this)
    }

    rule("number_hundred") {
        (+"hundra").tag { 100 }
    }
}
