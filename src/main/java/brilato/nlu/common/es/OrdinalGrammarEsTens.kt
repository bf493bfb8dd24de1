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
            rule.tag(+"trigésimo", OrdinalGrammarEsTens1)
            // The tag objects are numbered by position, not value: OrdinalGrammarEsTens2 returns
            // 40.
            rule.tag(+"cuadragésimo", OrdinalGrammarEsTens2)
            rule.tag(+"quincuagésimo", OrdinalGrammarEsTens3)
            rule.tag(+"sexagésimo", OrdinalGrammarEsTens4)
            rule.tag(+"septuagésimo", OrdinalGrammarEsTens5)
            rule.tag(+"octogésimo", OrdinalGrammarEsTens6)
            rule.tag(+"nonagésimo", OrdinalGrammarEsTens7)
        }
    }
}
