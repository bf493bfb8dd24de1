/*
 * Builds a Date for the current Monday-to-Sunday week, starting on this week's Monday with a
 * seven-day Period. On a Sunday the start is six days earlier.
 */
package brilato.nlu.common.sv

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

internal val ThisWeekPeriod: (KotlinBinding.(String) -> Date) = {
    // Day of week 1 is Monday
    val firstDayOfCurrentWeek = LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1.toLong())
    val period = Period.ofDays(7)
    Date(firstDayOfCurrentWeek, period)
}
