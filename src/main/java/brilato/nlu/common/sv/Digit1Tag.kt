/*
 * Returns 1 for any binding and string; NumberGrammarSvUnits tags "ett" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit1Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 1
    }
}
