package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

/**
 * Stateless singleton; every grammar use shares this one instance.
 */
internal object Tens80Tag : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "åttio" always yields 80.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 80
    }
}
