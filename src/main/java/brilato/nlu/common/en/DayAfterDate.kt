/*
 * Adds one day to the matched value, which must be a LocalDate.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate

internal val DayAfterDate: KotlinBinding.(Any) -> LocalDate = {(it as LocalDate).plusDays(1)}
