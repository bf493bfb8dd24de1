/*
 * Yields the constant 7 as the tag value, ignoring binding and text.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object SevenTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, it: String) = 7
}
