/*
 * Tags "den här veckan" and "nästa vecka" with the this-week and next-week period bindings.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

internal val WeekPhraseRule: (RuleBuilder.() -> Unit) = {
    tag(unaryPlus("den här veckan"), ThisWeekPeriod)
    tag(unaryPlus("nästa vecka"), NextWeekPeriod)
}
