/*
 * Adds a rule to the wrapped grammar for each rule call, or takes an already built rule as is.
 */
package brilato.nlu.kotlin

import brilato.nlu.grammar.Grammar

class GrammarBuilder(private val grammar: Grammar) {

    fun rule(name: String? = "_root_", public: Boolean = false, definition: RuleBuilder.() -> Unit) {
        val rule = Grammar.Rule().also { it.id = name; it.isPublic = public }
        grammar.rules.add(rule)

        // Each rule gets one Choice, and everything the definition adds lands in that Choice's
        // match list.
        val choice = Grammar.Choice()
        rule.matches.add(choice)

        RuleBuilder(grammar, choice.matches).definition()
    }

    fun rule(name: String?, definition: RuleBuilder.() -> Unit) = rule(name, false, definition)

    fun import_(rule: Grammar.Rule) {
        grammar.rules.add(rule)
    }

}
