package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object NumberGrammarSvRule6Value10 : (KotlinBinding, String) -> Int
{
    // The suffix 10 is an index, not the value; this object returns 19.
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 19
    }
}
