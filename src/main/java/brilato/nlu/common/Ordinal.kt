/*
 * Subclass of Number that keeps its Int value and toText but swaps each of the four fixed grammars
 * for an Ordinal counterpart, with the same dialect-insensitive checks and NLUUtils.findGrammar
 * fallback.
 */
package brilato.nlu.common

import brilato.nlu.NLUUtils
import brilato.nlu.common.en.OrdinalGrammarEn
import brilato.nlu.common.es.OrdinalGrammarEs
import brilato.nlu.common.sv.OrdinalGrammarSv
import brilato.nlu.common.zh.OrdinalGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language

class Ordinal(value: Int? = null): Number(value) {

    override fun getGrammar(lang: Language): Grammar {
        return if (lang.equalsIgnoreDialect(Language.ENGLISH_US)) OrdinalGrammarEn
            else if (lang.equalsIgnoreDialect(Language.SWEDISH)) OrdinalGrammarSv
            else if (lang.equalsIgnoreDialect(Language.MANDARIN)) OrdinalGrammarZh
            else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) OrdinalGrammarEs
            else NLUUtils.findGrammar(this, lang)
    }

}
