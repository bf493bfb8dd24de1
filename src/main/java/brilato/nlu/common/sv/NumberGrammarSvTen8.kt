package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen8 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "nittio" always yields 90, eighth tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 90
    }
}
