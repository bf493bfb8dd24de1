/*
 * Sets today's weekday to ref["weekday"] (1 to 7); asking for Monday on a Wednesday gives two days
 * ago.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate
import java.time.temporal.ChronoField

val ThisWeekdayDate: KotlinBinding.(Any) -> LocalDate = { LocalDate.now().with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())}
