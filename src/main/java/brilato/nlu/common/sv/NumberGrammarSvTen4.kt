package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen4 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "femtio" always yields 50, fourth tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 50
    }
}
