/*
 * Adds the values bound under number_10_90 and number_1_9, so 20 and 3 give 23.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

object TensAndUnitsTag:(KotlinBinding, Any) -> Int{
    override fun invoke(binding: KotlinBinding, it: Any): Int {
        // Both references must hold Int values, or the cast throws.
        var tens = binding.ref["number_10_90"] as Int
        var unit = binding.ref["number_1_9"] as Int
        return tens + unit
    }
}
