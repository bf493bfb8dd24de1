package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Tens70Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sjuttio" always yields 70.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 70
    }
}
