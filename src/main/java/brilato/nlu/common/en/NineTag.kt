/*
 * Yields the constant 9 as the tag value, ignoring binding and text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object NineTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, it: String) = 9
}
