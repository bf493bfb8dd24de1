/*
 * Builds a Date for next week, starting seven days after this week's Monday with a seven-day
 * Period. On a Sunday it starts the next day; on a Monday it starts seven days ahead.
 */
package brilato.nlu.common.sv

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

internal val NextWeekPeriod: (KotlinBinding.(String) -> Date) = {
    val firstDayOfNextWeek = LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1.toLong()).plusDays(7)
    val period = Period.ofDays(7)
    Date(firstDayOfNextWeek, period)
}
