/*
 * Returns 8 for any binding and string; NumberGrammarSvUnits tags "åtta" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit8Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 8
    }
}
