package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding

object NumberGrammarSvRule6Value1 : (KotlinBinding, String) -> Int
{
    // Returns 10 whatever the matched text is.
    override fun invoke(binding: KotlinBinding, it: String): Int
    {
        return 10
    }
}
