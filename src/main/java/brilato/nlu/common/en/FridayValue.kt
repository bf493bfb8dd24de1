/*
 * Binding that ignores the matched text and always yields 1, Monday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val FridayValue : KotlinBinding.(t : String) -> Int = { 5 }
