package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

/** Tens from thirtieth to ninetieth, each tagged with its number */
internal object OrdinalGrammarEsTens : (RuleBuilder) -> Unit {
    /**
     * Only bare tens are listed; compounds such as thirty-first would need combining with the
     * units grammar elsewhere.
     */
    override fun invoke(rule: RuleBuilder) {
        with(rule) {

            // TRIGÉSIMO to NONAGÉSIMO
            rule.tag(+"trigésimo", Ordinal30Tag)
            rule.tag(+"cuadragésimo", Ordinal40Tag)
            rule.tag(+"quincuagésimo", Ordinal50Tag)
            rule.tag(+"sexagésimo", Ordinal60Tag)
            rule.tag(+"septuagésimo", Ordinal70Tag)
            rule.tag(+"octogésimo", Ordinal80Tag)
            rule.tag(+"nonagésimo", Ordinal90Tag)
        }
    }
}
