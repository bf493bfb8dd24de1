/*
 * Adds the bound 20–90 and 1–9 values, and throws if either ref isn't an Int.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

// e.g. "twenty one" -> 20 + 1
internal object TensUnitsTag : (KotlinBinding, Any) -> Int {
    override fun invoke(binding: KotlinBinding, it: Any) = binding.ref["number_20_90"] as Int + (binding.ref["number_1_9"] as Int)
}
