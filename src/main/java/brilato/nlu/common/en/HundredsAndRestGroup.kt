/*
 * Groups "a", a 1–19 number, a hundred word, "and" and a 1–99 number; HundredsAndRestTag then
 * combines the three numbers.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal object HundredsAndRestGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        group.ruleref("number_1_19")
        group.ruleref("number_hundred")
        group.unaryMinus("and")
        group.ruleref("number_1_99")
        group.tag(HundredsAndRestTag)
    }
}
