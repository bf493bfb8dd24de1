/*
 * Builds a rule from references to the 1–99 and hundred number rules, plus three hundreds groups
 * including HundredsAndRestGroup.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object HundredNumberRule : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        rule.ruleref("number_1_99")
        rule.ruleref("number_hundred")
        rule.group(block = HundredAndRestGroup)
        rule.group(block = HundredsGroup)
        rule.group(block = HundredsAndRestGroup)
    }
}
