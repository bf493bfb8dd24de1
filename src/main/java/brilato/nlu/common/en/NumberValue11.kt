/*
 * Binding that ignores the matched text t and always returns the constant 11.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue11 : KotlinBinding.(t : String) -> Int = { 11 }
