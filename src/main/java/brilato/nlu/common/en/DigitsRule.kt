/*
 * Builds a rule from a digit-run regexp tagged by DigitsTag, and a reference to the number_1_99999
 * rule.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object DigitsRule : (RuleBuilder) -> Unit {

    override fun invoke(rule: RuleBuilder) {
        rule.tag( rule.regexp("[0-9]+"), DigitsTag)
        rule.ruleref("number_1_99999")
    }
}
