/*
 * Binding that ignores the matched text and always yields 1.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal val ValueOne : (KotlinBinding.(String) -> Int) = { 1 }
