/*
 * Refs number_20_90 then number_1_9, tagged with NumberTensAndUnitTag's sum, e.g. 40 + 5 = 45.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

object NumberTensAndUnitGroup : (GroupBuilder) -> Unit
{
    override fun invoke(it: GroupBuilder)
    {
        it.ruleref("number_20_90")
        it.ruleref("number_1_9")
        it.tag(NumberTensAndUnitTag)
        return
    }
}
