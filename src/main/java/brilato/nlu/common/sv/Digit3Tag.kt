/*
 * Returns 3 for any binding and string; NumberGrammarSvUnits tags "tre" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit3Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 3
    }
}
