package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

object NumberGrammarSvRule5 : (RuleBuilder) -> Unit
{
    // Maps each Swedish word for one to nine onto its value through a fixed tag object. Zero is
    // never matched here.
    override fun invoke(it: RuleBuilder)
    {
        // Each word needs its own value object, because the tag returns a constant and ignores the
        // word.
        it.tag(it.unaryPlus("ett"), NumberGrammarSvRule5Value1)
        it.tag(it.unaryPlus("två"), NumberGrammarSvRule5Value2)
        it.tag(it.unaryPlus("tre"), NumberGrammarSvRule5Value3)
        it.tag(it.unaryPlus("fyra"), NumberGrammarSvRule5Value4)
        it.tag(it.unaryPlus("fem"), NumberGrammarSvRule5Value5)
        it.tag(it.unaryPlus("sex"), NumberGrammarSvRule5Value6)
        it.tag(it.unaryPlus("sju"), NumberGrammarSvRule5Value7)
        it.tag(it.unaryPlus("åtta"), NumberGrammarSvRule5Value8)
        it.tag(it.unaryPlus("nio"), NumberGrammarSvRule5Value9)
        return
    }
}
