/*
 * Gives the builder a single entry: the word tusen, tagged with ThousandTag.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

internal object NumberGrammarSvThousands : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        with(rule) {
            rule.tag(+"tusen", ThousandTag)
        }
    }
}
