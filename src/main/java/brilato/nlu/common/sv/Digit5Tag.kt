/*
 * Returns 5 for any binding and string; NumberGrammarSvUnits tags "fem" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit5Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 5
    }
}
