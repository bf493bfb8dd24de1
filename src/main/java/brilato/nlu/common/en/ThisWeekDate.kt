/*
 * Builds a seven-day Date from this week's Monday (ISO DAY_OF_WEEK 1), which may fall before
 * today.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

val ThisWeekDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1), Period.ofDays(7))}
