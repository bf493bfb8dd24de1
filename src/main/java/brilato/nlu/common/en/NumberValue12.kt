/*
 * Binding that ignores the matched text t and always returns the constant 12.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue12 : KotlinBinding.(t : String) -> Int = { 12 }
