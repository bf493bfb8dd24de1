package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTen6 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sjuttio" always yields 70, sixth tens object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 70
    }
}
