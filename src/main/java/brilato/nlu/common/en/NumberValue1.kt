/*
 * Binding that ignores the matched text t and always returns the constant 1.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue1 : KotlinBinding.(t : String) -> Int = { 1 }
