/*
 * Defines a Mandarin date grammar whose public rule delegates to "date", which accepts a month
 * name with a day number, a plain day, or a week or year period. The month rule tags each name
 * with its number, and the day tag reads that number back through ref["month"] to build a
 * LocalDate.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate

val DateGrammarZh = grammar(Language.MANDARIN) {
    rule(public = true) {
        !"date"
    }
    rule("date") {
        group {
            -"在"
            choice {
                group {
                    !"month"
                    entity<Number>("day") tag {
                        // Kotlin's check throws IllegalStateException for a day above 31, and the
                        // !! throws if the number carries no value.
                        check(it.value!! <= 31)
                    }
                }
                group {
                    -"在"
                    !"month"
                    entity<Number>("day") tag {
                        check(it.value!! <= 31)
                        // The year comes from today's date: month tag 4 with day 31 passes the
                        // check above, but withDayOfMonth then throws DateTimeException because
                        // April has 30 days.
                        LocalDate.now().withMonth(ref["month"] as Int).withDayOfMonth((ref["day"] as Number).value!!)
                    }
                    -("号" / "日")
                }
                !"day"
            }
        }
        // Or a week or a year period
        !"week_period"
        !"year_period"
    }
    rule("day") {
        DayRule()
    }
    rule("week_period") {
        WeekRule()
    }
    rule("year_period") {
        YearRule()
    }
    rule("weekday") {
        // Unlike the other delegated rules, WeekdayRuleZh is given the grammar builder itself.
        WeekdayRuleZh(this)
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
