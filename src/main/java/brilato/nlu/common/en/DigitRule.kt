/*
 * Registers the words one through nine on a rule, each tagged by a constant tag object that
 * returns its numeric value, so "seven" is tagged 7.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal object DigitRule : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        rule.tag(rule.unaryPlus("one"), OneTag)
        rule.tag(rule.unaryPlus("two"), TwoTag)
        rule.tag(rule.unaryPlus("three"), ThreeTag)
        rule.tag(rule.unaryPlus("four"), FourTag)
        rule.tag(rule.unaryPlus("five"), FiveTag)
        rule.tag(rule.unaryPlus("six"), SixTag)
        rule.tag(rule.unaryPlus("seven"), SevenTag)
        rule.tag(rule.unaryPlus("eight"), EightTag)
        rule.tag(rule.unaryPlus("nine"), NineTag)
    }
}
