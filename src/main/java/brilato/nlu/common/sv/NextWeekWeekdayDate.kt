/*
 * Resolves the Int in ref["weekday"] (1 is Monday, 7 is Sunday) to that day of next week. For
 * example, on a Friday the value 2 gives the Tuesday four days later.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.temporal.ChronoField

internal val NextWeekWeekdayDate: (KotlinBinding.(Any) -> LocalDate) = {
    val nextWeek: LocalDate = LocalDate.now().plusWeeks(1)
    val weekday: Int = ref["weekday"] as Int
    nextWeek.with(ChronoField.DAY_OF_WEEK, weekday.toLong())
}
