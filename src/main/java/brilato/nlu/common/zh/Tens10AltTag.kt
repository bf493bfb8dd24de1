/*
 * Tag callback that ignores its arguments and returns 10, as Tens10Tag does.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Tens10AltTag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 10
    }
}
