/*
 * Binding that ignores the matched text and always yields the integer 1.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal val NumberOneValue: KotlinBinding.(String) -> Int = { 1 }
