/*
 * Integer entity found through a per-language grammar: English, Swedish, Mandarin and Spanish map
 * to fixed grammar objects matched regardless of dialect, and any other language goes to
 * NLUUtils.findGrammar. It is open so Ordinal can keep value and toText and override only the
 * grammar.
 */
package brilato.nlu.common

import brilato.nlu.GrammarEntity
import brilato.nlu.NLUUtils
import brilato.nlu.common.en.NumberGrammarEn
import brilato.nlu.common.es.NumberGrammarEs
import brilato.nlu.common.sv.NumberGrammarSv
import brilato.nlu.common.zh.NumberGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language

open class Number(var value: Int? = null): GrammarEntity() {

    override fun getGrammar(lang: Language): Grammar {
        return if (lang.equalsIgnoreDialect(Language.ENGLISH_US)) NumberGrammarEn
        else if (lang.equalsIgnoreDialect(Language.SWEDISH)) NumberGrammarSv
        else if (lang.equalsIgnoreDialect(Language.MANDARIN)) NumberGrammarZh
        else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) NumberGrammarEs
        else NLUUtils.findGrammar(this, lang)
    }

    override fun toText(lang: Language?): String {
        return text ?: "$value"
    }

}
