/*
 * Maps the matched phrase to 10000, ignoring both binding and text.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object TenThousands10000Tag : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    return 10000
  }
}
