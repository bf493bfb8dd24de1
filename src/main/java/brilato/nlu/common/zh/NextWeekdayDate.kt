/*
 * Picks the ISO weekday held in the weekday reference, within the Monday-based week seven days
 * ahead.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.temporal.ChronoField

internal val NextWeekdayDate: KotlinBinding.(Any) -> LocalDate = { LocalDate.now().plusWeeks(1).with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong()) }
