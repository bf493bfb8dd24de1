/*
 * Binding that ignores its text and returns January 1 of the next calendar year with a one-year
 * period. For example, any day in year N gives January 1 of N+1.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period

val NextYearDate : KotlinBinding.(t : String) -> Date = { Date(LocalDate.now().withDayOfYear(1).plusYears(1), Period.ofYears(1)) }
