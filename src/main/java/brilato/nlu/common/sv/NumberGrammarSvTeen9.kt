package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen9 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "arton" is always 18, ninth teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 18
    }
}
