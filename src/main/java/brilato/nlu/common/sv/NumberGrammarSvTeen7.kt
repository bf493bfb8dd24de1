package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen7 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sexton" is always 16, seventh teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 16
    }
}
