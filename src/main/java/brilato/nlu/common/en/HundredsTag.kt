/*
 * Multiplies the value bound to number_1_19 by the one bound to number_hundred, so 3 and 100 give
 * 300.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object HundredsTag : (KotlinBinding, Any) -> Int {

    override fun invoke(binding: KotlinBinding, value: Any): Int {
        val ones = binding.ref["number_1_19"] as Int
        val hundred = binding.ref["number_hundred"] as Int
        return ones * hundred
    }
}
