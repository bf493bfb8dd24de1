/*
 * Tag action that ignores the binding and matched text, always returning 70.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

internal object TensTag70 : Function2<KotlinBinding, String, Int> {
  override fun invoke(binding: KotlinBinding, it: String): Int = 70
}
