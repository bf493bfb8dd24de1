/*
 * Tag callback that ignores both its arguments and returns 6.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Digit6Tag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 6
    }
}
