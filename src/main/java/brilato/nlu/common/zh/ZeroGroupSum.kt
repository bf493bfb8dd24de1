/*
 * Sums the values bound to number_10000_90000 and number_100_999; for example, 50000 and 305 give
 * 50305.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object ZeroGroupSum : (KotlinBinding, Any) -> Int {
  override fun invoke(binding: KotlinBinding, it: Any): Int {
    return binding.ref.get("number_10000_90000") as Int + binding.ref.get("number_100_999") as Int
  }
}
