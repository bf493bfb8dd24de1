package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen4 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "tretton" is always 13, fourth teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 13
    }
}
