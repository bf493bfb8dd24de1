/*
 * Registers weekday phrases on a RuleBuilder: each string literal goes through unaryPlus and is
 * tagged with a lambda that returns a fixed day number, so several spellings share one value.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

/** Tags each Chinese weekday expression with its day number, Monday being 1 and Sunday 7. */
internal object WeekdayRuleZh : Function1<RuleBuilder, Unit> {
    /**
     * Seventeen tag calls in all: days 1 to 6 get two spellings each, and day 7 gets five.
     */
    override fun invoke(rule: RuleBuilder) {

        rule.tag(rule.unaryPlus("\u661f\u671f\u4e00"), { 1 })
        rule.tag(rule.unaryPlus("\u5468\u4e00"), { 1 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u4e8c"), { 2 })
        rule.tag(rule.unaryPlus("\u5468\u4e8c"), { 2 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u4e09"), { 3 })
        rule.tag(rule.unaryPlus("\u5468\u4e09"), { 3 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u56db"), { 4 })
        rule.tag(rule.unaryPlus("\u5468\u56db"), { 4 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u4e94"), { 5 })
        rule.tag(rule.unaryPlus("\u5468\u4e94"), { 5 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u516d"), { 6 })
        rule.tag(rule.unaryPlus("\u5468\u516d"), { 6 })
        // The last five literals all yield 7, so any of those spellings maps to the same Sunday
        // value.
        rule.tag(rule.unaryPlus("\u661f\u671f\u65e5"), { 7 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u5929"), { 7 })
        rule.tag(rule.unaryPlus("\u661f\u671f\u4e03"), { 7 })
        rule.tag(rule.unaryPlus("\u5468\u65e5"), { 7 })
        rule.tag(rule.unaryPlus("\u5468\u5929"), { 7 })
    }
}
