package brilato.nlu.common.zh

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Chinese number grammar; only the root rule is public, the named rules below are its building
 * blocks, and each tag yields the integer value of the matched words.
 */
val NumberGrammarZh: Grammar = grammar(Language.MANDARIN) {
    // The root rule accepts any of the alternatives listed in NumberDigitsRule.
    rule(public = true) { NumberDigitsRule(this) }
    // 10000 to 99999: ten thousands, followed either by thousands or by a zero and hundreds
    rule("number_10000_99999") { TenThousandsWithRestRule(this) }
    rule("number_1000_9999") { ThousandsWithRestRule(this) }
    rule("number_100_999") { Hundreds(this) }
    rule("number_10_99") { TensRule(this) }
    rule("number_1_9") { DigitRule(this) }
    // Tens only, ten to ninety, used as the tens part inside larger numbers.
    rule("number_10_90") { NumberGrammarZhTens(this) }
    // 100 to 900
    rule("number_100_900") {
        +"一 百" tag { 100 }
        +"二 百" tag { 200 }
        +"两 百" tag { 200 }
        +"三 百" tag { 300 }
        +"四 百" tag { 400 }
        +"五 百" tag { 500 }
        +"六 百" tag { 600 }
        +"七 百" tag { 700 }
        +"八 百" tag { 800 }
        +"九 百" tag { 900 }
    }
    // 1000 to 9000
    rule("number_1000_9000") {
        +"一 千" tag { 1000 }
        +"二 千" tag { 2000 }
        +"两 千" tag { 2000 }
        +"三 千" tag { 3000 }
        +"四 千" tag { 4000 }
        +"五 千" tag { 5000 }
        +"六 千" tag { 6000 }
        +"七 千" tag { 7000 }
        +"八 千" tag { 8000 }
        +"九 千" tag { 9000 }
    }
    // Whole ten-thousands only, no lower digits; the ten-thousands rule uses it for the leading
    // multiple of ten thousand.
    rule("number_10000_90000") { TenThousandsRule(this) }
}
