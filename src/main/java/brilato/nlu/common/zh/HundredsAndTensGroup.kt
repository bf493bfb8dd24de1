/*
 * Builds a group of a hundreds ref then a tens ref and tags their sum, so 300 and 45 give 345.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal object HundredsAndTensGroup : (GroupBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(group: GroupBuilder) {
        group.ruleref("number_100_900")
        group.ruleref("number_10_99")
        group.tag {
            (ref["number_100_900"] as Int) + (ref["number_10_99"] as Int)
        }
    }
}
