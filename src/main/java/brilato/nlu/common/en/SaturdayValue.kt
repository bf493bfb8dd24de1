/*
 * Binding that ignores the matched text and always yields 6, Saturday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val SaturdayValue : KotlinBinding.(t : String) -> Int = { 6 }
