package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Teen14Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "fjorton" is always 14.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 14
    }
}
