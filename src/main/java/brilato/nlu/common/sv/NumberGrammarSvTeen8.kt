package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen8 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "sjutton" is always 17, eighth teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 17
    }
}
