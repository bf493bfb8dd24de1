package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

internal object NumberGrammarSvTeen5 : (KotlinBinding, String) -> Int {
    /**
     * Ignores binding and tag; "fjorton" is always 14, fifth teen object.
     */
    override fun invoke(it: KotlinBinding, tag: String): Int {
        return 14
    }
}
