/*
 * Registers English date phrases and tags each with a binding that computes its date; the weekday
 * and day-after forms come from separate builders.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

val DateRule: RuleBuilder.() -> Unit = {
	tag(+"today", TodayDate)
	tag(+"tomorrow", TomorrowDate)
	tag(+"yesterday", YesterdayDate)
	tag(+"christmas", ChristmasDate)
	tag(choice { ThisWeekdayChoice.invoke(this) },
		ThisWeekdayDate
	)
	tag(choice {
		NextWeekdayChoice.invoke(this)
	},
		NextWeekdayDate
	)
	group {
		DayAfterGroup.invoke(this)
	}
}
