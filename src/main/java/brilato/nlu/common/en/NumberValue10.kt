/*
 * Binding that ignores the matched text t and always returns the constant 10.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue10 : KotlinBinding.(t : String) -> Int = { 10 }
