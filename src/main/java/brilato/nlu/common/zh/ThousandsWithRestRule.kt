/*
 * Fills a rule with a bare thousands ref and three groups that each add a smaller ref to the
 * thousands value; the last two pass 零 to unaryMinus between the refs.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal object ThousandsWithRestRule : (RuleBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rule: RuleBuilder) {
        rule.ruleref("number_1000_9000")
        rule.group {
            ruleref("number_1000_9000")
            ruleref("number_100_999")
            // 3000 and 456 give 3456.
            tag {
                (ref["number_1000_9000"] as Int) + (ref["number_100_999"] as Int)
            }
        }
        rule.group {
            ruleref("number_1000_9000")
            unaryMinus("零")
            ruleref("number_10_99")
            // The ref keys must match the ruleref names exactly or the cast fails; 3000 and 45
            // give 3045.
            tag {
                (ref["number_1000_9000"] as Int) + (ref["number_10_99"] as Int)
            }
        }
        rule.group {
            ruleref("number_1000_9000")
            unaryMinus("零")
            ruleref("number_1_9")
            // 3000 and 7 give 3007.
            tag {
                (ref["number_1000_9000"] as Int) + (ref["number_1_9"] as Int)
            }
        }
    }
}
