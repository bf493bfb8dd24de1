/*
 * Gives 60000 for any match, without reading binding or text.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object TenThousands60000Tag : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    return 60000
  }
}
