/*
 * Builds a rule referencing the 1–9, 10–19 and 20–90 number rules plus a tens-and-units group.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object TensRule : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        rule.ruleref("number_1_9")
        rule.ruleref("number_10_19")
        rule.ruleref("number_20_90")
        rule.group(block = TensUnitsGroup)
    }
}
