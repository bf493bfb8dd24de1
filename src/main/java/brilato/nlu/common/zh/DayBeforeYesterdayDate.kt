/*
 * Resolves a match to the date two days before today's system date.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate

internal val DayBeforeYesterdayDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().minusDays(2) }
