package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen2 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "trettio" always yields 30, second tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 30
    }
}
