package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen5 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sextio" always yields 60, fifth tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 60
    }
}
