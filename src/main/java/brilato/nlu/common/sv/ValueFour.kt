/*
 * Binding that ignores the matched text and always yields 4.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal val ValueFour : (KotlinBinding.(String) -> Int) = { 4 }
