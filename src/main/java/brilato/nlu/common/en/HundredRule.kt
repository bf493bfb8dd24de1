/*
 * Builds a rule for the word "hundred", which HundredTag values at 100.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object HundredRule : (RuleBuilder) -> Unit {

    override fun invoke(rule: RuleBuilder) {
        rule.tag(
                rule.unaryPlus("hundred"),
                HundredTag
        )
    }
}
