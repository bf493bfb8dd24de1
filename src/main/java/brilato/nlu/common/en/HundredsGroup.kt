package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

/** whole hundreds, from one hundred to nineteen hundred */
internal object HundredsGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        group.unaryMinus("a")
        // The count uses number_1_19, so "nineteen hundred" parses and HundredsTag gives 19 * 100
        // = 1900.
        group.ruleref("number_1_19")
        group.ruleref("number_hundred")
        group.unaryMinus("and")
        group.tag(HundredsTag)
    }
}
