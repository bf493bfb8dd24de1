/*
 * Tag callback that ignores both its arguments and returns 10.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Tens10Tag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 10
    }
}
