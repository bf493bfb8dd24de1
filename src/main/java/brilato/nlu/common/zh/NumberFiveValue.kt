/*
 * Binding that ignores the matched text and always yields the integer 5.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal val NumberFiveValue: KotlinBinding.(String) -> Int = { 5 }
