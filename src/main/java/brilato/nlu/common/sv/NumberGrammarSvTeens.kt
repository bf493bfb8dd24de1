package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

// Swedish words for 10-19, each tagged with its numeric value
internal object NumberGrammarSvTeens : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        with(rule) {
            // Objects are numbered from 1 at "tio", so each TeenN gives N+9 (Teen4 gives 13 for
            // "tretton"); keep each word paired with its object when editing.
            rule.tag(+"tio", NumberGrammarSvRule6Value1)
            rule.tag(+"elva", NumberGrammarSvRule6Value2)
            rule.tag(+"tolv", NumberGrammarSvRule6Value3)
            rule.tag(+"tretton", NumberGrammarSvTeen4)
            rule.tag(+"fjorton", NumberGrammarSvTeen5)
            rule.tag(+"femton", NumberGrammarSvTeen6)
            rule.tag(+"sexton", NumberGrammarSvTeen7)
            rule.tag(+"sjutton", NumberGrammarSvTeen8)
            rule.tag(+"arton", NumberGrammarSvTeen9)
            rule.tag(+"nitton", NumberGrammarSvRule6Value10)
        }
    }
}
