/*
 * Yields the constant 5 as the tag value, ignoring binding and text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object FiveTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, it: String) = 5
}
