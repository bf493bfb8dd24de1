package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Teen13Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "tretton" is always 13.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 13
    }
}
