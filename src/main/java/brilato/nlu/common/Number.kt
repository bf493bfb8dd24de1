package brilato.nlu.common

import brilato.nlu.GrammarEntity
import brilato.nlu.NLUUtils
import brilato.nlu.common.en.numberGrammarEn
import brilato.nlu.common.es.numberGrammarEs
import brilato.nlu.common.sv.numberGrammarSv
import brilato.nlu.common.zh.numberGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language

open class Number(var value: Int? = null): GrammarEntity() {

    override fun getGrammar(lang: Language): Grammar {
        // Dialect is ignored, so any English variant uses the English grammar; other languages use
        // NLUUtils.findGrammar.
        return if (lang.equalsIgnoreDialect(Language.ENGLISH_US)) numberGrammarEn
        else if (lang.equalsIgnoreDialect(Language.SWEDISH)) numberGrammarSv
        else if (lang.equalsIgnoreDialect(Language.MANDARIN)) numberGrammarZh
        else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) numberGrammarEs
        else NLUUtils.findGrammar(this, lang)
    }

    override fun toText(lang: Language?): String {
        // Spoken text wins; otherwise a null value gives "null".
        return text ?: "$value"
    }

}
