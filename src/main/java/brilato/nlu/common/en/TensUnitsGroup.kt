/*
 * Groups a 20–90 number followed by a 1–9 number, with TensUnitsTag summing their values.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal object TensUnitsGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.ruleref("number_20_90")
        group.ruleref("number_1_9")
        group.tag(TensUnitsTag)
    }
}
