package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

/**
 * Stateless singleton; neither the binding nor c is read.
 */
internal object TenThousands20000Tag : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    // TenThousands20000AltTag returns the same value, for the 两 form of two.
    return 20000
  }
}
