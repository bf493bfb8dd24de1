package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Holds no state, so one shared instance serves every rule that uses it.
 */
internal object Tens60Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sextio" always yields 60.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 60
    }
}
