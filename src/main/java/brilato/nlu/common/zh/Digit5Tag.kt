/*
 * Tag callback that ignores both its arguments and returns 5.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Digit5Tag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 5
    }
}
