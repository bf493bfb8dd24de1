package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

// Tags each Swedish month name with its month number
val MonthRule: RuleBuilder.() -> Unit = {tag(+"januari") { 1 }
	/**
	 * Values run 1 to 12 in calendar order, so each tag is the month's position in the year, not a
	 * zero-based index.
	 */
	tag(+"februari") { 2 }
	tag(+"mars") { 3 }
	tag(+"april") { 4 }
	tag(+"maj") { 5 }
	tag(+"juni") { 6 }
	tag(+"juli") { 7 }
	tag(+"augusti") { 8 }
	tag(+"september") { 9 }
	tag(+"oktober") { 10 }
	tag(+"november") { 11 }
	tag(+"december") { 12 }
}
