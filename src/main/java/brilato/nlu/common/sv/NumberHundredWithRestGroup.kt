/*
 * Tags number_hundred plus number_1_99 as one Int.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val NumberHundredWithRestGroup: GroupBuilder.() -> Unit ={
    // Example: hundra och tjugofem
    ruleref("number_hundred")
    -"och"
    ruleref("number_1_99")
    tag { ref["number_hundred"] as Int + (ref["number_1_99"] ?: 0) as Int }
}
