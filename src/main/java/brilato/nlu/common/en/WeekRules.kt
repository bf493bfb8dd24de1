/*
 * Tags the phrases "this week" and "next week" with their seven-day Date bindings.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

val WeekRules: RuleBuilder.() -> Unit = {
	tag(+"this week", ThisWeekDate)
	tag(+"next week", NextWeekDate)
}
