/*
 * Returns a one-year span beginning on the first day of the current calendar year.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period

internal val ThisYearDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().withDayOfYear(1), Period.ofYears(1)) }
