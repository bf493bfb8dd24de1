package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate
import java.time.temporal.ChronoField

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
                        // Rejects days above 31; value is assumed non-null.
                        check(it.value!! <= 31)
                    }
                }
                group {
                    -"在"
                    !"month"
                    entity<Number>("day") tag {
                        check(it.value!! <= 31)
                        // withDayOfMonth throws when the day exceeds the month's length, e.g. 31
                        // in a 30-day month, despite the check above.
                        LocalDate.now().withMonth(ref["month"] as Int).withDayOfMonth((ref["day"] as Number).value!!)
                    }
                    -("号" / "日")
                }
                !"day"
            }
        }
        // Runs after the date group, so a week period is required.
        !"week_period"
    }
    rule("day") {
        "今天" tag { LocalDate.now() }
        "明天" tag { LocalDate.now().plusDays(1) }
        "后天" tag { LocalDate.now().plusDays(2) }
        "昨天" tag { LocalDate.now().minusDays(1) }
        // A weekday of the previous week
        choice {
            group {
                +"上"
                -"个"
                !"weekday"
            }
        } tag {
            // ChronoField.DAY_OF_WEEK runs 1 (Monday) to 7 (Sunday), so the weekday ref must be in
            // that range or with() throws. Example: a Wednesday minus one week, set to 5, gives
            // the previous week's Friday.
            LocalDate.now().minusWeeks(1).with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())
        }
    }
}
