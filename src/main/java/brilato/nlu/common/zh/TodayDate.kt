package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate

/**
 * Evaluated at match time with the system default zone, relative to today.
 */
internal val TodayDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now() }

/**
 * Read when the tag runs, like TodayDate, so a match near midnight depends on that moment.
 */
internal val TomorrowDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().plusDays(1) }

/**
 * plusDays rolls over month and year ends.
 */
internal val DayAfterTomorrowDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().plusDays(2) }

internal val YesterdayDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().minusDays(1) }
