/*
 * Rejects a number above 23; check throws IllegalStateException, so 24 fails.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding

object Hour23Check : (KotlinBinding, Number) -> Unit {
    override fun invoke(b: KotlinBinding, n: Number) {
        check(n.value!! <= 23)
    }
}
