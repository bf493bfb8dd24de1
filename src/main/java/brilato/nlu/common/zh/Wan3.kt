package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object Wan3 : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    // This returns 20000 like Wan2, because 两 is the other spoken form of two.
    return 20000
  }
}
