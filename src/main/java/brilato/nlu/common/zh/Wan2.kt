package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

internal object Wan2 : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    // Wan3 returns the same value, for the 两 form of two.
    return 20000
  }
}
