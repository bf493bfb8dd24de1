package brilato.nlu.common.sv

import brilato.nlu.kotlin.GrammarBuilder

/**
 * Only the main rule is public; the other rules are registered under the names given here.
 */
object DateGrammarSvGrammar: (GrammarBuilder.() -> Unit) by {rule(public = true) { MainRule(this) }
	rule("day") { DayRule(this) }
	rule("period") { PeriodRule(this) }
	rule("weekday") { WeekdayRule(this) }
	rule("month") { MonthRule(this) }
}
