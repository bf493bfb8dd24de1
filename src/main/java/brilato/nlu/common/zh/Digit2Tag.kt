/*
 * Tag callback that ignores both its arguments and returns 2.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Digit2Tag: (KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 2
    }
}
