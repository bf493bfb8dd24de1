package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

/** Ordinals from first to twenty-ninth, each tagged with its number */
internal object OrdinalGrammarEsUnits : (RuleBuilder.() -> Unit) {
    /**
     * Each phrasing gets its own tag object, so written variants of one ordinal, like
     * "decimoprimero" and "décimo primero", map through separate bindings.
     */
    override fun invoke(rule: RuleBuilder) {
        with(rule) {

            // PRIMERO a VIGÉSIMO NOVENO
            rule.tag(+"primero", OrdinalGrammarEsUnits1)
            // Spaced, joined and unaccented spellings are all listed because the grammar matches
            // literal text; a spelling missing here is not recognised.
            rule.tag(+"segundo", OrdinalGrammarEsUnits2)
            rule.tag(+"tercero", OrdinalGrammarEsUnits3)
            rule.tag(+"cuarto", OrdinalGrammarEsUnits4)
            rule.tag(+"quinto", OrdinalGrammarEsUnits5)
            rule.tag(+"sexto", OrdinalGrammarEsUnits6)
            rule.tag(+"séptimo", OrdinalGrammarEsUnits7)
            rule.tag(+"octavo", OrdinalGrammarEsUnits8)
            rule.tag(+"noveno", OrdinalGrammarEsUnits9)
            rule.tag(+"décimo", OrdinalGrammarEsUnits10)
            // Four variants cover eleventh, including the accentless "decimo primero" and the
            // traditional "undécimo"; twelfth likewise adds "duodécimo".
            rule.tag(+"décimo primero", OrdinalGrammarEsUnits11)
            rule.tag(+"decimoprimero", OrdinalGrammarEsUnits12)
            rule.tag(+"decimo primero", OrdinalGrammarEsUnits13)
            rule.tag(+"undécimo", OrdinalGrammarEsUnits14)
            rule.tag(+"décimo segundo", OrdinalGrammarEsUnits15)
            rule.tag(+"decimosegundo", OrdinalGrammarEsUnits16)
            rule.tag(+"decimo segundo", OrdinalGrammarEsUnits17)
            rule.tag(+"duodécimo", OrdinalGrammarEsUnits18)
            // From thirteenth on, only the accented spaced form and the joined form are listed, so
            // "decimo tercero" without accent is not matched.
            rule.tag(+"decimotercero", OrdinalGrammarEsUnits19)
            rule.tag(+"décimo tercero", OrdinalGrammarEsUnits20)
            rule.tag(+"décimo cuarto", OrdinalGrammarEsUnits21)
            rule.tag(+"decimocuarto", OrdinalGrammarEsUnits22)
            rule.tag(+"décimo quinto", OrdinalGrammarEsUnits23)
            rule.tag(+"decimoquinto", OrdinalGrammarEsUnits24)
            rule.tag(+"décimo sexto", OrdinalGrammarEsUnits25)
            rule.tag(+"decimosexto", OrdinalGrammarEsUnits26)
            rule.tag(+"décimo séptimo", OrdinalGrammarEsUnits27)
            rule.tag(+"decimoséptimo", OrdinalGrammarEsUnits28)
            rule.tag(+"décimo octavo", OrdinalGrammarEsUnits29)
            // Joined forms with "octavo" drop the repeated vowel, as in "decimoctavo" and
            // "vigesimoctavo".
            rule.tag(+"decimoctavo", OrdinalGrammarEsUnits30)
            rule.tag(+"décimo noveno", OrdinalGrammarEsUnits31)
            rule.tag(+"decimonoveno", OrdinalGrammarEsUnits32)
            // Twentieth alone has only the accented form; the joined twenty-something variants are
            // listed without the accent, except "vigésimoprimero".
            rule.tag(+"vigésimo", OrdinalGrammarEsUnits33)
            rule.tag(+"vigésimo primero", OrdinalGrammarEsUnits34)
            rule.tag(+"vigésimoprimero", OrdinalGrammarEsUnits35)
            rule.tag(+"vigesimoprimero", OrdinalGrammarEsUnits36)
            rule.tag(+"vigésimo segundo", OrdinalGrammarEsUnits37)
            rule.tag(+"vigesimosegundo", OrdinalGrammarEsUnits38)
            rule.tag(+"vigésimo tercero", OrdinalGrammarEsUnits39)
            rule.tag(+"vigesimotercero", OrdinalGrammarEsUnits40)
            rule.tag(+"vigésimo cuarto", OrdinalGrammarEsUnits41)
            rule.tag(+"vigesimocuarto", OrdinalGrammarEsUnits42)
            rule.tag(+"vigésimo quinto", OrdinalGrammarEsUnits43)
            rule.tag(+"vigesimoquinto", OrdinalGrammarEsUnits44)
            rule.tag(+"vigésimo sexto", OrdinalGrammarEsUnits45)
            rule.tag(+"vigesimosexto", OrdinalGrammarEsUnits46)
            rule.tag(+"vigésimo séptimo", OrdinalGrammarEsUnits47)
            rule.tag(+"vigesimoséptimo", OrdinalGrammarEsUnits48)
            rule.tag(+"vigésimo octavo", OrdinalGrammarEsUnits49)
            rule.tag(+"vigesimoctavo", OrdinalGrammarEsUnits50)
            rule.tag(+"vigésimo noveno", OrdinalGrammarEsUnits51)
            rule.tag(+"vigesimonoveno", OrdinalGrammarEsUnits52)
        }
    }
}
