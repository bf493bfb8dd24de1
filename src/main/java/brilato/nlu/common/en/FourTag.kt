/*
 * Yields the constant 4 as the tag value, ignoring binding and text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object FourTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, it: String) = 4
}
