/*
 * Date tags for today, tomorrow and yesterday, read from the system clock at each call, ignoring
 * the text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate

val TodayDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now() }

val TomorrowDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().plusDays(1) }

val YesterdayDate: KotlinBinding.(String) -> LocalDate = { LocalDate.now().minusDays(1) }
