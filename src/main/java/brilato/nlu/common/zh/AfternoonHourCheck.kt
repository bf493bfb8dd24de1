/*
 * Throws IllegalStateException for an hour number above 12, and throws on a null value.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding

object AfternoonHourCheck : (KotlinBinding, Number) -> Unit {
    override fun invoke(binding: KotlinBinding, it: Number) {
        check(it.value!! <= 12)
    }
}
