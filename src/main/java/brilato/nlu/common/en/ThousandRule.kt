package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object ThousandRule : (RuleBuilder) -> Unit {

    override fun invoke(rule: RuleBuilder) {
        /** numbers below a thousand, or just a thousand */
        rule.ruleref("number_1_999")
        rule.ruleref("number_thousand")

        // These alternatives pair "thousand" with a remainder, with a count, or with both.
        rule.group(ThousandAndRestGroup)
        rule.group(TensThousandGroup)
        rule.group(ThousandsFullGroup)
    }
}
