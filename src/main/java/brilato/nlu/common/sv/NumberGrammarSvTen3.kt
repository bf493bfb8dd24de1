package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen3 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "fyrtio" always yields 40, third tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 40
    }
}
