/*
 * Puts the Swedish number words ett through nio on the rule builder, each tagged with its Digit
 * object, so "sju" carries 7 and "åtta" carries 8.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

object NumberGrammarSvUnits : (RuleBuilder) -> Unit
{
    override fun invoke(it: RuleBuilder)
    {
        it.tag(it.unaryPlus("ett"), Digit1Tag)
        it.tag(it.unaryPlus("två"), Digit2Tag)
        it.tag(it.unaryPlus("tre"), Digit3Tag)
        it.tag(it.unaryPlus("fyra"), Digit4Tag)
        it.tag(it.unaryPlus("fem"), Digit5Tag)
        it.tag(it.unaryPlus("sex"), Digit6Tag)
        it.tag(it.unaryPlus("sju"), Digit7Tag)
        it.tag(it.unaryPlus("åtta"), Digit8Tag)
        it.tag(it.unaryPlus("nio"), Digit9Tag)
        return
    }
}
