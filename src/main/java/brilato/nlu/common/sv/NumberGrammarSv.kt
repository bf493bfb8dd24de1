package brilato.nlu.common.sv

import brilato.nlu.kotlin.GrammarBuilder

/** 1-99999 in Swedish  */
val NumberGrammarSv: GrammarBuilder.() -> Unit = {
    rule(public = true) {
        // Only this rule is marked public; matching of the documented 1-99999 range starts here.
        ref(NumberGrammarSvRoot)
    }
    rule("number_1_99999") {
        // Each named rule only delegates to a shared fragment, so its range is defined there.
        ref(NumberGrammarSvNumber1To99999)
    }

    rule("number_1_999") {
        ref(NumberGrammarSvNumber1To999)
    }

    rule("number_1_99") {
        ref(NumberGrammarSvNumber1To99)
    }

    rule("number_1_9") {
        ref(NumberGrammarSvNumber1To9)
    }

    rule("number_10_19") {
        ref(NumberGrammarSvNumber10To19)
    }

    rule("number_20_90") {
        ref(NumberGrammarSvNumber20To90)
    }

    rule("number_thousand") {
        ref(NumberGrammarSvThousand)
    }

    rule("number_hundred") {
        (+"hundra").tag { 100 }
    }
}
