package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

// Swedish words for the tens 20-90, each tagged with its numeric value
internal object NumberGrammarSvTens : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        with(rule) {
            // Objects are numbered from 1 at "tjugo", so each TenN gives (N+1)*10 (Ten3 gives 40
            // for "fyrtio"); a mismatched pair yields a wrong value.
            rule.tag(+"tjugo", NumberGrammarSvTen1)
            rule.tag(+"trettio", NumberGrammarSvTen2)
            rule.tag(+"fyrtio", NumberGrammarSvTen3)
            rule.tag(+"femtio", NumberGrammarSvTen4)
            rule.tag(+"sextio", NumberGrammarSvTen5)
            rule.tag(+"sjuttio", NumberGrammarSvTen6)
            rule.tag(+"åttio", NumberGrammarSvTen7)
            rule.tag(+"nittio", NumberGrammarSvTen8)
        }
    }
}
