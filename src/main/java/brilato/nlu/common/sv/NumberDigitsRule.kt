/*
 * Matches a digit string tagged with its Int value, and references number_1_99999.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

internal val NumberDigitsRule : RuleBuilder.() -> Unit = {
    tag(regexp("[0-9]+")) { it -> it.group(0).toInt() }
    ruleref("number_1_99999")
}
