/*
 * Resolves ref["weekday"] to that day of the current Monday-based week, so the result can be in
 * the past.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.temporal.ChronoField

internal val ThisWeekWeekdayDate: (KotlinBinding.(Any) -> LocalDate) = {
    val now = LocalDate.now()
    val weekday: Int = ref["weekday"] as Int
    now.with(ChronoField.DAY_OF_WEEK, weekday.toLong())
}
