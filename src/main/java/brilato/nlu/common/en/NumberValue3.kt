/*
 * Binding that ignores the matched text t and always returns the constant 3.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue3 : KotlinBinding.(t : String) -> Int = { 3 }
