/*
 * Turns Spanish phrases such as "5 de marzo", "mañana" or "el lunes que viene" into LocalDate
 * values relative to the system-clock date. The "date" rule pairs a numeric day with a month name
 * or number, or falls back to "day". The "weekday" and "month" rules map names to the numbers that
 * the tags pass to java.time.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalDate
import java.time.temporal.ChronoField

val DateGrammarEs = grammar (Language.SPANISH_ES) {
    rule (public = true) {
        !"date"
    }
    rule ("date") {
        group {
            -"el"
            -"El"
            choice {
                group {
                    entity<Number>("day")
                    +"de"
                    tag(!"month") {
                        // The month is set before the day. With today 31 January, "5 de febrero"
                        // first clamps to 28 or 29 February, then sets day 5. A day the month
                        // lacks, like "30 de febrero", throws DateTimeException. The year is
                        // always the current one.
                        LocalDate.now().withMonth(it as Int).withDayOfMonth((ref["day"] as Number).value!!)
                    }
                }
                group {
                    entity<Number>("day")
                    +"de"
                    tag (entity<Number>("month")) {
                        // A spoken month outside 1 to 12 makes withMonth throw.
                        LocalDate.now().withMonth(it.value!!).withDayOfMonth((ref["day"] as Number).value!!)
                    }
                }
                !"day"
            }

        }
    }
    rule("day") {
        tag(+"hoy") {
            LocalDate.now()
        }
        tag(+"mañana") {
            LocalDate.now().plusDays(1)
        }
        tag(+"pasado mañana") {
            LocalDate.now().plusDays(2)
        }
        tag(+"ayer") {
            LocalDate.now().minusDays(1)
        }
        tag(+"anteayer") {
            LocalDate.now().minusDays(2)
        }
        -"el"

        tag(group {
            -("el" / "este")
            !"weekday"
        }) {
            // Stays in the current Monday-to-Sunday week, so on a Thursday "el lunes" gives the
            // Monday three days earlier, not the coming one.
            LocalDate.now().with(
                    ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())
        }

        // Weekday of the coming week
        tag(choice {
            group {
                !"weekday"
                -"de la"
                -"semana"
                +"que viene"
            }
        }) {
            LocalDate.now().plusWeeks(1).with(
                ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())
        }

        // Weekday of the previous week
        tag(choice {
            group {
                !"weekday"
                -"de la"
                -"semana"
                +"pasada"
            }
            group {
                +"pasado"
                !"weekday"
            }
        }) {
            LocalDate.now().minusWeeks(1).with(
                ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())
        }
    }

    rule ("weekday") {
        // The values 1 to 7 match ChronoField.DAY_OF_WEEK, with Monday as 1.
        tag(+"lunes") { 1 }
        tag(+"martes") { 2 }
        tag(+"miércoles") { 3 }
        tag(+"jueves") { 4 }
        tag(+"viernes") { 5 }
        tag(+"sábado") { 6 }
        tag(+"domingo") { 7 }
    }
    rule ("month") {
        // The values 1 to 12 match what LocalDate.withMonth accepts.
        tag(+"enero") {1}
        tag(+"febrero") {2}
        tag(+"marzo") {3}
        tag(+"abril") {4}
        tag(+"mayo") {5}
        tag(+"junio") {6}
        tag(+"julio") {7}
        tag(+"agosto") {8}
        tag(+"septiembre") {9}
        tag(+"octubre") {10}
        tag(+"noviembre") {11}
        tag(+"diciembre") {12}
    }
}
