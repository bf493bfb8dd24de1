/*
 * Returns 9 for any binding and string; NumberGrammarSvUnits tags "nio" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit9Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 9
    }
}
