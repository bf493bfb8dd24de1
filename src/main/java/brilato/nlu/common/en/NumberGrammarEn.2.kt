package brilato.nlu.common.en

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Grammar including some common number concepts in English
 */
val NumberGrammarEn: Grammar = grammar(Language.ENGLISH_US) {
    rule("number") { DigitsRule(this) }
    rule("number_1_99999") { ThousandRule(this) }
    // Either a hundred plus a remainder, or whole hundreds; both groups read number_hundred, which
    // is always 100.
    rule("number_1_999") {
        group(HundredAndRestGroup)
        group(HundredsGroup)
    }
    rule("number_hundred") { HundredRule(this) }
}
