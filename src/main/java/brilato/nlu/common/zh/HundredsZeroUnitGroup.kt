/*
 * Builds a group of a hundreds ref, 零 passed to unaryMinus, then a digit ref, and tags the sum of
 * the two refs.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal object HundredsZeroUnitGroup : (GroupBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(group: GroupBuilder) {
        group.ruleref("number_100_900")
        group.unaryMinus("零")
        group.ruleref("number_1_9")
        // With 300 and 5 the tag gives 305.
        group.tag {
            (ref["number_100_900"] as Int) + (ref["number_1_9"] as Int)
        }
    }
}
