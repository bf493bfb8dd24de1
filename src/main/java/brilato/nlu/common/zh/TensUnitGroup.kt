/*
 * Builds a group that matches tens and then units, and sums them with TensAndUnitsTag.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

object TensUnitGroup:(GroupBuilder) -> Unit{
    override fun invoke(group: GroupBuilder): Unit = with(group){
        ruleref("number_10_90")
        ruleref("number_1_9")
        tag(TensAndUnitsTag)
    }
}
