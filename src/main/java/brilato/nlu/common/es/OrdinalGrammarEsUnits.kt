/*
 * Registers the Spanish ordinals 1 to 29 on a RuleBuilder, each phrase paired with a lambda that
 * returns its number. The object is a (RuleBuilder) -> Unit, the same shape as
 * OrdinalGrammarEsTens. Here the values come from inline lambdas rather than named tag objects,
 * and several phrasings map to one number.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

/** Ordinals from first to twenty-ninth, each tagged with its number */
internal object OrdinalGrammarEsUnits : (RuleBuilder) -> Unit {
    /**
     * Each phrasing gets its own tag, so written variants of one ordinal, like
     * "decimoprimero" and "décimo primero", each give the same value.
     */
    override fun invoke(rule: RuleBuilder) {
        // with(rule) makes the builder the receiver of the block, while each call inside still
        // names rule explicitly.
        with(rule) {

            // PRIMERO a VIGÉSIMO NOVENO
            rule.tag(+"primero") { 1 }
            rule.tag(+"segundo") { 2 }
            rule.tag(+"tercero") { 3 }
            rule.tag(+"cuarto") { 4 }
            rule.tag(+"quinto") { 5 }
            rule.tag(+"sexto") { 6 }
            rule.tag(+"séptimo") { 7 }
            rule.tag(+"octavo") { 8 }
            rule.tag(+"noveno") { 9 }
            rule.tag(+"décimo") { 10 }
            // Eleven gets four entries: accented and spaced, fused, spaced without the accent, and
            // the single word undécimo; twelve follows the same pattern with duodécimo.
            rule.tag(+"décimo primero") { 11 }
            rule.tag(+"decimoprimero") { 11 }
            rule.tag(+"decimo primero") { 11 }
            rule.tag(+"undécimo") { 11 }
            rule.tag(+"décimo segundo") { 12 }
            rule.tag(+"decimosegundo") { 12 }
            rule.tag(+"decimo segundo") { 12 }
            rule.tag(+"duodécimo") { 12 }
            // From thirteen to nineteen each number has two entries, the accented spaced form and
            // the fused form, listed in either order.
            rule.tag(+"decimotercero") { 13 }
            rule.tag(+"décimo tercero") { 13 }
            rule.tag(+"décimo cuarto") { 14 }
            rule.tag(+"decimocuarto") { 14 }
            rule.tag(+"décimo quinto") { 15 }
            rule.tag(+"decimoquinto") { 15 }
            rule.tag(+"décimo sexto") { 16 }
            rule.tag(+"decimosexto") { 16 }
            rule.tag(+"décimo séptimo") { 17 }
            rule.tag(+"decimoséptimo") { 17 }
            rule.tag(+"décimo octavo") { 18 }
            // The fused eighteenth drops one o where décimo meets octavo; vigesimoctavo below does
            // the same.
            rule.tag(+"decimoctavo") { 18 }
            rule.tag(+"décimo noveno") { 19 }
            rule.tag(+"decimonoveno") { 19 }
            rule.tag(+"vigésimo") { 20 }
            // Twenty-one has three entries, adding an accented fused form; 22 to 29 have only the
            // accented spaced form and a fused form with an unaccented prefix.
            rule.tag(+"vigésimo primero") { 21 }
            rule.tag(+"vigésimoprimero") { 21 }
            rule.tag(+"vigesimoprimero") { 21 }
            rule.tag(+"vigésimo segundo") { 22 }
            rule.tag(+"vigesimosegundo") { 22 }
            rule.tag(+"vigésimo tercero") { 23 }
            rule.tag(+"vigesimotercero") { 23 }
            rule.tag(+"vigésimo cuarto") { 24 }
            rule.tag(+"vigesimocuarto") { 24 }
            rule.tag(+"vigésimo quinto") { 25 }
            rule.tag(+"vigesimoquinto") { 25 }
            rule.tag(+"vigésimo sexto") { 26 }
            rule.tag(+"vigesimosexto") { 26 }
            rule.tag(+"vigésimo séptimo") { 27 }
            rule.tag(+"vigesimoséptimo") { 27 }
            rule.tag(+"vigésimo octavo") { 28 }
            rule.tag(+"vigesimoctavo") { 28 }
            rule.tag(+"vigésimo noveno") { 29 }
            rule.tag(+"vigesimonoveno") { 29 }
        }
    }
}
