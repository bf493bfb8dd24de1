/*
 * Binding that ignores the matched text and always yields 7, Sunday's weekday number.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val SundayValue : KotlinBinding.(t : String) -> Int = { 7 }
