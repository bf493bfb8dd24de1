/*
 * Returns the fixed value 12 no matter which binding or word arrives.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

internal object Ordinal12JoinedTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, word: String): Int {
        return 12
    }
}
