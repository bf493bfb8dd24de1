/*
 * Builds a group of the word "a" and the number_1_99 and number_thousand references.
 * TensThousandTag multiplies their values, so 12 and 1000 give 12000.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

/** whole multiples of a thousand */
internal object TensThousandGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        group.ruleref("number_1_99")
        group.ruleref("number_thousand")
        group.tag(TensThousandTag)
    }
}
