/*
 * Once applied to a RuleBuilder, calls tag ten times on it, pairing the unary-plus form of each
 * teen word with its own tag object.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

// Swedish words for 10-19, each tagged with its numeric value
internal object NumberGrammarSvTeens : (RuleBuilder) -> Unit {
    /**
     * Returns nothing; all of its effect lies in the tag calls made on the builder passed in.
     */
    override fun invoke(rule: RuleBuilder) {
        with(rule) {
            rule.tag(+"tio", Teen10Tag)
            rule.tag(+"elva", Teen11Tag)
            rule.tag(+"tolv", Teen12Tag)
            rule.tag(+"tretton", Teen13Tag)
            rule.tag(+"fjorton", Teen14Tag)
            rule.tag(+"femton", Teen15Tag)
            rule.tag(+"sexton", Teen16Tag)
            rule.tag(+"sjutton", Teen17Tag)
            rule.tag(+"arton", Teen18Tag)
            rule.tag(+"nitton", Teen19Tag)
        }
    }
}
