package brilato.nlu.common.en

import brilato.nlu.common.Ordinal
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate

val DateGrammarEn = grammar(Language.ENGLISH_US) {
    rule(public = true) {
        !"date"
    }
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
                        // Day is set after the month, so a day past that month's length (e.g. 31
                        // with month 4) makes withDayOfMonth throw; the year is always the current
                        // one.
                        LocalDate.now().withMonth(it as Int).withDayOfMonth((ref["day"] as Ordinal).value!!)
                    }
                }
                group {
                    !"month"
                    // Month-first form, e.g. "March third", reads the month already bound by ref.
                    tag(entity<Ordinal>()) {
                        check(it.value!! <= 31)
                        LocalDate.now().withMonth(ref["month"] as Int).withDayOfMonth(it.value!!)
                    }
                }
                !"day"
            }
        }
        !"week_period"
    }
    rule("day") {
        // Relative days resolve against the current system date when the tag runs.
        tag(+"today") { LocalDate.now() }
        tag(+"tomorrow") { LocalDate.now().plusDays(1) }
        tag(+"yesterday") { LocalDate.now().minusDays(1) }
    }
}
