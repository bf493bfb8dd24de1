/*
 * Gives the word "hundred" the value 100, whatever text matched.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

/** the word "hundred" */
internal object HundredTag : (KotlinBinding, String) -> Int {

    override fun invoke(binding: KotlinBinding, text: String) = 100
}
