/*
 * Multiplies the values bound to number_1_99 and number_thousand, so 45 and 1000 give 45000. The
 * cast throws if either value is absent.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

/** whole multiples of a thousand */
internal object TensThousandTag : (KotlinBinding, Any) -> Int {

    override fun invoke(binding: KotlinBinding, value: Any): Int {
        val tens = binding.ref["number_1_99"] as Int
        val thousand = binding.ref["number_thousand"] as Int
        return tens * thousand
    }

}
