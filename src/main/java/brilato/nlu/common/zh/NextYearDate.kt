/*
 * Returns a one-year span starting on the first day of next calendar year.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Date
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.Period

internal val NextYearDate: KotlinBinding.(String) -> Date = { Date(LocalDate.now().withDayOfYear(1).plusYears(1), Period.ofYears(1)) }
