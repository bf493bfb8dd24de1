/*
 * Returns a seven-day span starting on the Monday after the current week's Monday.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoField

internal val NextWeekDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1).plusDays(7), Period.ofDays(7)) }
