/*
 * Adds the Int values bound to both referenced rules; for example, 30000 and 4567 give 34567.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object ThousandsGroupSum : (KotlinBinding, Any) -> Int {
  override fun invoke(binding: KotlinBinding, it: Any): Int {
    return binding.ref.get("number_10000_90000") as Int + binding.ref.get("number_1000_9999") as Int
  }
}
