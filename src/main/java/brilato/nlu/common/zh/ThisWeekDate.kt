/*
 * Returns a seven-day span starting on Monday of the current week, since DAY_OF_WEEK 1 is Monday.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

internal val ThisWeekDate: KotlinBinding.(Any) -> Date = { Date(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1), Period.ofDays(7)) }
