/*
 * Throws for a morning hour above 12, such as 13, and for a null value.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding

object MorningHourCheck : (KotlinBinding, Number) -> Unit {
    override fun invoke(binding: KotlinBinding, it: Number) {
        check(it.value!! <= 12)
    }
}
