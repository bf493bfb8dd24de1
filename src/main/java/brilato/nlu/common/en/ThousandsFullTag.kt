/*
 * Computes tens times thousand plus rest from the three bound values, so 3, 1000 and 42 give 3042.
 * Unlike ThousandWithRestTag, a missing rest makes the cast throw.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

/** multiples of a thousand and something */
internal object ThousandsFullTag : (KotlinBinding, Any) -> Int {

    override fun invoke(binding: KotlinBinding, value: Any) =
        (binding.ref["number_1_99"] as Int) * (binding.ref["number_thousand"] as Int) + (binding.ref["number_1_999"] as Int)

}
