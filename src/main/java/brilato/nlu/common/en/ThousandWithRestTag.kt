/*
 * Adds the value bound to number_1_999 to the one bound to number_thousand, with a missing rest
 * counted as 0, so 1000 and 250 give 1250.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object ThousandWithRestTag : (KotlinBinding, Any) -> Int {

    override fun invoke(binding: KotlinBinding, value: Any): Int {
        val thousand = binding.ref["number_thousand"] as Int
        val rest = binding.ref["number_1_999"] as Int?
        return thousand + (rest ?: 0)
    }
}
