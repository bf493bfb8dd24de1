package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Stateless singleton; every grammar use shares this one instance.
 */
internal object Tens90Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "nittio" always yields 90.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 90
    }
}
