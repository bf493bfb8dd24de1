/*
 * Tag callback that ignores its arguments and returns 2, as Digit2Tag does.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Digit2AltTag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 2
    }
}
