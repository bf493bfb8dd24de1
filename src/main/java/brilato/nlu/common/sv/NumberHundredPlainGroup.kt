/*
 * Tags a hundreds count as number_1_9 multiplied by number_hundred, with nothing added.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val NumberHundredPlainGroup: GroupBuilder.() -> Unit = {
    ruleref("number_1_9")
    ruleref("number_hundred")
    -"och"
    tag { (ref["number_1_9"] as Int) * (ref["number_hundred"] as Int) }
}
