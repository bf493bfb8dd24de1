/*
 * Returns 6 for any binding and string; NumberGrammarSvUnits tags "sex" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit6Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 6
    }
}
