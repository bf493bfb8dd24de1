/*
 * Returns a one-year Date that starts on January 1 of the current year.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate
import java.time.Period

val ThisYearDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().withDayOfYear(1), Period.ofYears(1))}
