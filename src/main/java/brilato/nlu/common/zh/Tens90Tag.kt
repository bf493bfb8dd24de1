/*
 * Tag callback that ignores both its arguments and returns 90.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object Tens90Tag:(KotlinBinding, String) -> Int{
    override fun invoke(binding: KotlinBinding, it: String): Int {
        return 90
    }
}
