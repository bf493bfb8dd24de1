/*
 * Returns 4 for any binding and string; NumberGrammarSvUnits tags "fyra" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit4Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 4
    }
}
