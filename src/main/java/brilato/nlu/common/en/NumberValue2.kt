/*
 * Binding that ignores the matched text t and always returns the constant 2.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue2 : KotlinBinding.(t : String) -> Int = { 2 }
