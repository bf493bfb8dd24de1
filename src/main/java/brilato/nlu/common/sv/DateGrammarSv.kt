/*
 * Defines a Swedish grammar whose public rule reads "på" and "den", then one of three day or month
 * alternatives, and builds a LocalDate from today's date; the named rules come from
 * DateGrammarSvGrammar.
 */
package brilato.nlu.common.sv

import brilato.nlu.common.Ordinal
import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate

val DateGrammarSv: Grammar = grammar(Language.SWEDISH) {

    rule(public = true) {
        group {
            -"på"
            -"den"
            // "den första", "den 4:e", "april den första"
            choice {

                group { // 1st
                    entity<Ordinal>("day") tag { check(it.value!! <= 31) }
                    not("month") tag {
                        // Keeps today's year; withDayOfMonth throws for days past the month's end,
                        // such as 31 in April.
                        LocalDate.now().withMonth(it as Int).withDayOfMonth((ref["day"] as Ordinal).value!!)
                    }
                }
                group { // month 1st
                    not("month")
                    entity<Ordinal>() tag {
                        // Unlike the first branch, a null value fails the check instead of
                        // throwing.
                        check(it.value != null && it.value!! <= 31)
                        LocalDate.now().withMonth(ref["month"] as Int).withDayOfMonth(it.value!!)
                    }
                }
                not("day")
            }
        }
        not("period")
    }

    // The named rules that the main rule refers to
    DateGrammarSvGrammar()
}
