/*
 * Builds a group of the number_thousand and number_1_999 references, interleaved with the words
 * "a" and "and". ThousandWithRestTag sums their values by looking up those two names.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

/** numbers with a thousand and something */
internal object ThousandAndRestGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        group.ruleref("number_thousand")
        group.unaryMinus("and")
        group.ruleref("number_1_999")
        group.tag(ThousandWithRestTag)
    }
}
