/*
 * Declares refs to number_1_9, number_10_19 and number_20_90, plus NumberTensAndUnitGroup for a
 * tens word followed by a unit.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

object NumberOneToNinetyNineRule : (RuleBuilder) -> Unit
{
    override fun invoke(it: RuleBuilder)
    {
        it.ruleref("number_1_9")
        it.ruleref("number_10_19")
        it.ruleref("number_20_90")
        it.group(null, NumberTensAndUnitGroup)
        return
    }
}
