/*
 * Binding that ignores the matched text t and always returns the constant 4.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue4 : KotlinBinding.(t : String) -> Int = { 4 }
