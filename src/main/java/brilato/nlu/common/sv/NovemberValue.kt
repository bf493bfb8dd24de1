/*
 * Month value for November: ignores both arguments and always returns 11.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NovemberValue : (KotlinBinding, String) -> Int  {
    override fun invoke(p1: KotlinBinding, p2: String): Int = 11
}
