/*
 * Sums the Int refs number_20_90 and number_1_9 (30 + 4 = 34); a missing or non-Int ref throws.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object NumberTensAndUnitTag : (KotlinBinding, Any) -> Int
{
    override fun invoke(binding: KotlinBinding, it: Any): Int
    {
        return (binding.ref["number_20_90"] as kotlin.Int) + (binding.ref["number_1_9"] as kotlin.Int)
    }
}
