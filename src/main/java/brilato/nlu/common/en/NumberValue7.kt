/*
 * Binding that ignores the matched text t and always returns the constant 7.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue7 : KotlinBinding.(t : String) -> Int = { 7 }
