/*
 * Builds a group of the number_1_99, number_thousand and number_1_999 references with the words
 * "a" and "and". ThousandsFullTag computes its value as tens times thousand plus rest.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

/** multiples of a thousand and something */
internal object ThousandsFullGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        group.ruleref("number_1_99")
        group.ruleref("number_thousand")
        group.unaryMinus("and")
        group.ruleref("number_1_999")
        group.tag(ThousandsFullTag)
    }
}
