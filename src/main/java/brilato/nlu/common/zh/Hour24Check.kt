/*
 * Rejects a number above 24, so 24 passes; HourMinuteGroup tags hours with it.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding

object Hour24Check : (KotlinBinding, Number) -> Unit {
    override fun invoke(b: KotlinBinding, n: Number) {
        check(n.value!! <= 24)
    }
}
