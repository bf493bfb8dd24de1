package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen7 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "åttio" always yields 80, seventh tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 80
    }
}
