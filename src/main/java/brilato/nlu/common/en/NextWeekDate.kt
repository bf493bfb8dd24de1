/*
 * Builds a seven-day Date that starts on next week's Monday (ISO DAY_OF_WEEK 1).
 */
package brilato.nlu.common.en

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

val NextWeekDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1).plusDays(7), Period.ofDays(7))}
