package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.temporal.ChronoField

/**
 * A weekday of the previous week. ChronoField.DAY_OF_WEEK runs 1 (Monday) to 7 (Sunday), so the
 * weekday ref must be in that range or with() throws. Example: a Wednesday minus one week, set to
 * 5, gives the previous week's Friday.
 */
internal val LastWeekdayDate: KotlinBinding.(Any) -> LocalDate = { LocalDate.now().minusWeeks(1).with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong()) }
