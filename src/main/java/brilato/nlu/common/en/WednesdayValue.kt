/*
 * Binding that ignores the matched text and always yields 3, Wednesday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val WednesdayValue : KotlinBinding.(t : String) -> Int = { 3 }
