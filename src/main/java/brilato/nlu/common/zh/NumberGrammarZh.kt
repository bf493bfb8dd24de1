package brilato.nlu.common.zh

import brilato.nlu.kotlin.grammar

/**
 * Chinese number grammar; only the root rule is public, the named rules below are its building
 * blocks, and each tag yields the integer value of the matched words.
 */
val NumberGrammarZh = grammar {
    rule(public = true) { numberRoot() }
    // 10000 to 99999
    rule("number_10000_99999") { number10000To99999() }
    rule("number_1000_9999") { number1000To9999() }
    rule("number_100_999") { number100To999() }
    rule("number_10_99") { number10To99() }
    rule("number_1_9") { number1To9() }
    // Tens only, ten to ninety, used as the tens part inside larger numbers.
    rule("number_10_90") { number10To90() }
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
    // Whole ten-thousands only, no lower digits.
    rule("number_10000_90000") { number10000To90000() }
}
