/*
 * Binding that ignores the matched text and always yields 3.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal val ValueThree : (KotlinBinding.(String) -> Int) = { 3 }
