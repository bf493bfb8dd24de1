/*
 * Fills a rule with a bare ten-thousands ref and four groups; two come from the shared
 * ThousandsGroup and ZeroGroup builders, and two add a 零-separated remainder to the ten-thousands
 * value.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal object TenThousandsWithRestRule : (RuleBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rule: RuleBuilder) {
        rule.ruleref("number_10000_90000")
        rule.group { ThousandsGroup(this) }
        rule.group { ZeroGroup(this) }
        rule.group {
            ruleref("number_10000_90000")
            unaryMinus("零")
            ruleref("number_10_99")
            // Each ref value is cast to Int, so a missing or non-Int entry throws; 20000 and 35
            // give 20035.
            tag {
                (ref["number_10000_90000"] as Int) + (ref["number_10_99"] as Int)
            }
        }
        rule.group {
            ruleref("number_10000_90000")
            unaryMinus("零")
            ruleref("number_1_9")
            // 20000 and 7 give 20007.
            tag {
                (ref["number_10000_90000"] as Int) + (ref["number_1_9"] as Int)
            }
        }
    }
}
