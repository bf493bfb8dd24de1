package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Teen18Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "arton" is always 18.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 18
    }
}
