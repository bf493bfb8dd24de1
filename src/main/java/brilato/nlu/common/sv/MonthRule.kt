package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.kotlin.RuleBuilder

// Tags each Swedish month name with its month number
object MonthRule: RuleBuilder.() -> Unit by {tag(+"januari") {k: KotlinBinding, _ -> 1}
	/**
	 * Values run 1 to 12 in calendar order, so each tag is the month's position in the year, not a
	 * zero-based index.
	 */
	tag(+"februari") {k: KotlinBinding, _ -> 2}
	tag(+"mars") {k: KotlinBinding, _ -> 3}
	tag(+"april") {k: KotlinBinding, _ -> 4}
	tag(+"maj") {k: KotlinBinding, _ -> 5}
	tag(+"juni") {k: KotlinBinding, _ -> 6}
	tag(+"juli") {k: KotlinBinding, _ -> 7}
	tag(+"augusti") {k: KotlinBinding, _ -> 8}
	tag(+"september") {k: KotlinBinding, _ -> 9}
	tag(+"oktober") {k: KotlinBinding, _ -> 10}
	tag(+"november") {k: KotlinBinding, _ -> 11}
	tag(+"december") {k: KotlinBinding, _ -> 12}
}
