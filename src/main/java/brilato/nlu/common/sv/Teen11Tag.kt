/*
 * Returns 11 whatever binding and string it is given.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Teen11Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 11
    }
}
