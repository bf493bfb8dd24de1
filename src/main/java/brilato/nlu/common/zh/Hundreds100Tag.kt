/*
 * Tag callback that returns the fixed value 100, ignoring binding and text.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Hundreds100Tag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, text: String): Int
    {
        return 100
    }
}
