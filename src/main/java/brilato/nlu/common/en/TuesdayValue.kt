/*
 * Binding that ignores the matched text and always yields 2, Tuesday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val TuesdayValue : KotlinBinding.(t : String) -> Int = { 2 }
