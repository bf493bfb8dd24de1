/*
 * Tags number_1_9 times number_hundred, plus number_1_99, as one Int.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val NumberHundredFullGroup: GroupBuilder.() -> Unit = {
    // Example: sju hundra sextiofem
    ruleref("number_1_9")
    ruleref("number_hundred")
    -"och"
    ruleref("number_1_99")
    tag { ((ref["number_1_9"] as Int) * (ref["number_hundred"] as Int)) + (ref["number_1_99"] ?: 0) as Int }
}
