package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

/**
 * Returns 11 whatever word or binding is passed.
 */
internal object OrdinalValue14 : (KotlinBinding, String) -> Int {
    override fun invoke(binding: KotlinBinding, word: String): Int {
        return 11
    }
}
