/*
 * Gives the builder refs to number_1_99 and number_hundred, then the groups
 * NumberHundredWithRestGroup, NumberHundredPlainGroup and NumberHundredFullGroup, in that order.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

object NumberHundredsRule : (RuleBuilder) -> Unit
{
    override fun invoke(it: RuleBuilder)
    {
        it.ruleref("number_1_99")
        it.ruleref("number_hundred")
        it.group(null, NumberHundredWithRestGroup)
        it.group(null, NumberHundredPlainGroup)
        it.group(null, NumberHundredFullGroup)
        return
    }
}
