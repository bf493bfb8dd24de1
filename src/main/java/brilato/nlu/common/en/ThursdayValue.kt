/*
 * Binding that ignores the matched text and always yields 4, Thursday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val ThursdayValue : KotlinBinding.(t : String) -> Int = { 4 }
