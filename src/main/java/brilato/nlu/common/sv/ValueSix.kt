/*
 * Binding that ignores the matched text and always yields 6.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal val ValueSix : (KotlinBinding.(String) -> Int) = { 6 }
