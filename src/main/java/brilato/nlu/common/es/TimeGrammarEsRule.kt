/*
 * Fills the rule builder with ArticleGroup as an unnamed group, then four literal words, each
 * tagged with the binding that turns a match into its Time.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

internal object TimeGrammarEsRule : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        rule.group(null, ArticleGroup)
        rule.tag(rule.unaryPlus("now"), NowTimeBinding)
        rule.tag(rule.unaryPlus("noche"), TimeGrammarEsNight)
        rule.tag(rule.unaryPlus("tarde"), TimeGrammarEsAfternoon)
        rule.tag(rule.unaryPlus("mañana"), TimeGrammarEsMorning)
    }
}
