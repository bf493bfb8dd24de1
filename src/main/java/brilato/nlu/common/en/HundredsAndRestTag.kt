/*
 * Multiplies the 1–19 value by the hundred value, adds the 1–99 value, and throws if any ref isn't
 * an Int.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

// e.g. "twelve hundred and five" -> 12 * 100 + 5
internal object HundredsAndRestTag : (KotlinBinding, Any) -> Int {
    override fun invoke(binding: KotlinBinding, it: Any) = binding.ref["number_1_19"] as Int * (binding.ref["number_hundred"] as Int) + (binding.ref["number_1_99"] as Int)
}
