/*
 * Defines an English grammar whose public rule matches date phrases: a day-of-month ordinal with a
 * month name, in either order, or phrases from the day, week and year rule classes. Month names
 * map to their month number, and tag actions combine that number with the ordinal into a LocalDate
 * of the current year.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Ordinal
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate

val DateGrammarEn = grammar(Language.ENGLISH_US) {
    rule(public = true) { !"date" }
    rule("date") {
        group {
            -"on"
            choice {
                group {
                    -"the"
                    // Ordinals above 31 cannot be a day of the month
                    tag(entity<Ordinal>("day")) { check(it.value!! <= 31) }
                    -"of"
                    !"month"
                }
                group {
                    -"the"
                    tag(entity<Ordinal>("day")) { check(it.value!! <= 31) }
                    +"of"
                    tag(!"month") {
                        // Example: "the 5th of march" gives the current year, month 3, day 5;
                        // withDayOfMonth throws for days the month lacks, such as 31 in April.
                        LocalDate.now().withMonth(it as Int).withDayOfMonth((ref["day"] as Ordinal).value!!)
                    }
                }
                group {
                    !"month"
                    // This ordinal is unnamed, so its own value gives the day while ref supplies
                    // the month.
                    tag(entity<Ordinal>()) {
                        check(it.value!! <= 31)
                        LocalDate.now().withMonth(ref["month"] as Int).withDayOfMonth(it.value!!)
                    }
                }
                !"day"
            }
        }
        !"week_period"
        !"year_period"
    }
    rule("day") { DateRule() }
    rule("week_period") { WeekRules() }
    rule("year_period") { ThisNextYearRule() }
    rule("weekday") { WeekdayRule() }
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
