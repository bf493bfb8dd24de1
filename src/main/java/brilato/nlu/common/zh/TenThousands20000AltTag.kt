package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

/**
 * Stateless singleton; neither the binding nor c is read.
 */
internal object TenThousands20000AltTag : (KotlinBinding, String) -> Int {
  override fun invoke(binding: KotlinBinding, c: String): Int {
    // This returns 20000 like TenThousands20000Tag, because 两 is the other spoken form of two.
    return 20000
  }
}
