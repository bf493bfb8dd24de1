package brilato.nlu.common.zh

import brilato.nlu.kotlin.grammar

/**
 * Each month name returns its number as the tag, so "十二月" yields 12, not the spoken text.
 */
val DateGrammarZh = grammar {
    rule(public = true) {
    }
    rule("date") {
    }
    rule("day") {
    }
    rule("week_period") {
    }
    rule("year_period") {
    }
    rule("weekday") {
    }
    // Month names tagged with their month number
    rule("month") {
        +"一月" tag { 1 }
        +"二月" tag { 2 }
        +"三月" tag { 3 }
        +"四月" tag { 4 }
        +"五月" tag { 5 }
        +"六月" tag { 6 }
        +"七月" tag { 7 }
        +"八月" tag { 8 }
        +"九月" tag { 9 }
        +"十月" tag { 10 }
        +"十一月" tag { 11 }
        +"十二月" tag { 12 }
    }
}
