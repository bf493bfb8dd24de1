/*
 * Returns 7 for any binding and string; NumberGrammarSvUnits tags "sju" with it.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object Digit7Tag : (KotlinBinding, String) -> Int
{
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 7
    }
}
