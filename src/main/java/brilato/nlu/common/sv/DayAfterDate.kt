/*
 * Binding that adds one day to a LocalDate and throws if the value is not a LocalDate.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate

internal val DayAfterDate: (KotlinBinding.(Any) -> LocalDate) = {
    (it as LocalDate).plusDays(1)
}
