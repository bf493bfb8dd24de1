/*
 * Binding that ignores the matched text and always yields 5.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal val ValueFive : (KotlinBinding.(String) -> Int) = { 5 }
