package brilato.nlu.common.en

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Grammar including some common number concepts in English; named rules are referenced by their
 * string ids, so renaming one breaks any rule that refers to it.
 */
val NumberGrammarEn: Grammar = grammar(Language.ENGLISH_US) {
    // Unnamed public entry rule of the grammar
    rule(public = true) { DigitsRule(this) }
    rule("number_1_99999", ThousandRule)
    // A hundred plus a remainder, whole hundreds, or a count of hundreds plus a remainder; the
    // groups read number_hundred, which is always 100.
    rule("number_1_999", HundredNumberRule)
    rule("number_1_99", TensRule)
    rule("number_1_9", DigitRule)
    rule("number_10_19", NumberTenToNineteenRule)
    rule("number_1_19", NumberOneToNineteenRule)
    rule("number_20_90") {
        // Tens words map directly to their value, e.g. "forty" yields 40, for the 1–99 rule to add
        // a units digit.
        tag(+"twenty") { 20 }
        tag(+"thirty") { 30 }
        tag(+"forty") { 40 }
        tag(+"fifty") { 50 }
        tag(+"sixty") { 60 }
        tag(+"seventy") { 70 }
        tag(+"eighty") { 80 }
        tag(+"ninety") { 90 }
    }
    rule("number_thousand") {
        // Yields the multiplier 1000, so "two thousand" can combine to 2000.
        tag(+"thousand") {
            1000
        }
    }
    rule("number_hundred",HundredRule)
}
