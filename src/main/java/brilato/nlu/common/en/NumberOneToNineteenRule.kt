package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

/**
 * One to nineteen, the count before "hundred".
 */
internal val NumberOneToNineteenRule: RuleBuilder.() -> Unit = {
    ruleref("number_1_9")
    ruleref("number_10_19")
}
