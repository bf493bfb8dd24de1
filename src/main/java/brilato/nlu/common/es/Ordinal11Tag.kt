/*
 * Yields 11 for any call; neither binding nor word affects it.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

internal object Ordinal11Tag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, word: String): Int {
        return 11
    }
}
