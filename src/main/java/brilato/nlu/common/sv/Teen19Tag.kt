package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
object Teen19Tag : (KotlinBinding, String) -> Int
{
    // Returns 19 whatever the matched text is.
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 19
    }
}
