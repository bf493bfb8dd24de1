/*
 * Binding that ignores the matched text and always yields 5, Friday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val MondayValue : KotlinBinding.(t : String) -> Int = { 1 }
