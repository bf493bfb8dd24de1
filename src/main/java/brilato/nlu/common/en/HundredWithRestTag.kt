/*
 * Sums the values bound to number_hundred and number_1_99, with a missing rest counted as 0, so
 * 100 and 5 give 105.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

internal object HundredWithRestTag : (KotlinBinding, Any) -> Int {

    override fun invoke(binding: KotlinBinding, value: Any): Int {
        // This value must be present, since casting null to Int throws.
        val hundred = binding.ref["number_hundred"] as Int
        val rest = binding.ref["number_1_99"] as Int?
        return hundred + (rest ?: 0)
    }
}
