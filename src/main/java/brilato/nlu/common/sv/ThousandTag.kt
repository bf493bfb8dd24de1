/*
 * Returns 1000 whatever binding and string it is given.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object ThousandTag : (KotlinBinding, String) -> Int {
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 1000
    }
}
