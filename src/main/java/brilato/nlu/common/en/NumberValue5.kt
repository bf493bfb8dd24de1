/*
 * Binding that ignores the matched text t and always returns the constant 5.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

val NumberValue5 : KotlinBinding.(t : String) -> Int = { 5 }
