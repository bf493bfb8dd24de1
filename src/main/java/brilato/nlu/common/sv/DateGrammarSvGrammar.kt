package brilato.nlu.common.sv

import brilato.nlu.kotlin.GrammarBuilder

/**
 * Only the main rule, in DateGrammarSv, is public; the other rules are registered under the names
 * given here.
 */
val DateGrammarSvGrammar: GrammarBuilder.() -> Unit = {
	rule("day") { DateRule(this) }
	rule("period") { WeekPhraseRule(this) }
	rule("weekday") { DateGrammarSvWeekdays(this) }
	rule("month") { MonthRule(this) }
}
