/*
 * Returns the fixed value 13 for every binding and every word.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

internal object Ordinal13JoinedTag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, word: String): Int {
        return 13
    }
}
