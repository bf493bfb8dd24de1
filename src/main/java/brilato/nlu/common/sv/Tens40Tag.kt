package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Tens40Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "fyrtio" always yields 40.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 40
    }
}
