/*
 * Returns December 24 of the current year, ignoring the matched text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate

val ChristmasDate: KotlinBinding.(String) -> LocalDate = {LocalDate.now().withMonth(12).withDayOfMonth(24)}
