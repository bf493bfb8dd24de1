package brilato.nlu.common

import brilato.nlu.NLUUtils
import brilato.nlu.common.en.ordinalGrammarEn
import brilato.nlu.common.es.ordinalGrammarEs
import brilato.nlu.common.sv.ordinalGrammarSv
import brilato.nlu.common.zh.ordinalGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language

/**
 * Reuses Number's value and text handling and swaps in ordinal grammars such as "third" giving 3.
 */
class Ordinal(value: Int? = null): Number(value) {

    override fun getGrammar(lang: Language): Grammar {
        return if (lang.equalsIgnoreDialect(Language.ENGLISH_US)) ordinalGrammarEn
            else if (lang.equalsIgnoreDialect(Language.SWEDISH)) ordinalGrammarSv
            else if (lang.equalsIgnoreDialect(Language.MANDARIN)) ordinalGrammarZh
            else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) ordinalGrammarEs
            else NLUUtils.findGrammar(this, lang)
    }

}
