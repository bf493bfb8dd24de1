/*
 * Returns 30000 whatever binding and string it is given.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object TenThousands30000Tag : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    return 30000
  }
}
