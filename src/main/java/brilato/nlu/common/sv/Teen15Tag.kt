package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Teen15Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "femton" is always 15.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 15
    }
}
