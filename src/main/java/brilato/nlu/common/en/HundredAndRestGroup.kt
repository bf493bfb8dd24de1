/*
 * Builds a group of the number_hundred and number_1_99 rule references, interleaved with the words
 * "a" and "and". HundredWithRestTag computes its value by looking up those two reference names, so
 * the names must stay in step.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

/** numbers with a hundred and something */
internal object HundredAndRestGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        group.ruleref("number_hundred")
        group.unaryMinus("and")
        group.ruleref("number_1_99")
        group.tag(HundredWithRestTag)
    }
}
