package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Teen16Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sexton" is always 16.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 16
    }
}
