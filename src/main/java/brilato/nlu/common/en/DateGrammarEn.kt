package brilato.nlu.common.en

import brilato.nlu.kotlin.grammar

val DateGrammarEn = grammar {
    // Only this rule is marked as root, so matching starts here; the named rules below are pieces
    // it can build on.
    rule(isRoot = true) { topRule() }
    rule("date") { dateRule() }
    rule("day") { dayRule() }
    rule("week_period") { weekPeriodRule() }
    rule("year_period") { yearPeriodRule() }
    rule("weekday") { weekdayRule() }
    // Each month name is tagged with its number in the year
    rule("month") {
        tag(+"january", { 1 })
        tag(+"february", { 2 })
        tag(+"march", { 3 })
        tag(+"april", { 4 })
        tag(+"may", { 5 })
        tag(+"june", { 6 })
        tag(+"july", { 7 })
        tag(+"august", { 8 })
        tag(+"september", { 9 })
        tag(+"october", { 10 })
        tag(+"november", { 11 })
        tag(+"december", { 12 })
    }
}
