/*
 * Tag action that ignores the binding and matched text, always returning 30.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

internal object TensTag30 : Function2<KotlinBinding, String, Int> {
  override fun invoke(binding: KotlinBinding, it: String): Int = 30
}
