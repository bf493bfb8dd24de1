package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen6 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "femton" is always 15, sixth teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 15
    }
}
