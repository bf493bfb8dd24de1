package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen1 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "tjugo" always yields 20, first tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 20
    }
}
