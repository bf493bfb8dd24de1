package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

// Tens followed by a unit digit
object TensRule:(RuleBuilder) -> Unit{
    /**
     * Matches tens, then a unit digit, then the tagged tens-unit group.
     */
    override fun invoke(rule: RuleBuilder): Unit = with(rule){
        ruleref("number_10_90")
        ruleref("number_1_9")
        group { TensUnitGroup(this) }
    }
}
