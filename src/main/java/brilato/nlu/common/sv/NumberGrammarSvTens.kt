/*
 * Has the same shape as the teens grammar: eight tag calls on the given builder, one for each tens
 * word.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

// Swedish words for the tens 20-90, each tagged with its numeric value
internal object NumberGrammarSvTens : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder) {
        with(rule) {
            rule.tag(+"tjugo", Tens20Tag)
            rule.tag(+"trettio", Tens30Tag)
            rule.tag(+"fyrtio", Tens40Tag)
            rule.tag(+"femtio", Tens50Tag)
            rule.tag(+"sextio", Tens60Tag)
            rule.tag(+"sjuttio", Tens70Tag)
            // The literal begins with å, so the source must be read as UTF-8 for this spelling to
            // be kept.
            rule.tag(+"åttio", Tens80Tag)
            rule.tag(+"nittio", Tens90Tag)
        }
    }
}
