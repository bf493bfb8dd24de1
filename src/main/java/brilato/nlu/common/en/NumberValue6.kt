/*
 * Binding that ignores the matched text t and always returns the constant 6.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue6 : KotlinBinding.(t : String) -> Int = { 6 }
