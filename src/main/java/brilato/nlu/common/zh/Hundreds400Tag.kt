/*
 * Tag callback that returns the fixed value 400, ignoring binding and text.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Hundreds400Tag : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, text: String): Int
    {
        return 400
    }
}
