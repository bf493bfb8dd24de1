/*
 * Date entity that stores an ISO date string and an optional ISO period string. The LocalDate and
 * Period constructors turn them into these strings with toString, and asLocalDate and asPeriod
 * parse them back, returning null when unset. getGrammar picks a fixed grammar for four languages,
 * ignoring dialect, and falls back to NLUUtils.findGrammar for the rest.
 */
package brilato.nlu.common

import brilato.nlu.GrammarEntity
import brilato.nlu.NLUUtils
import brilato.nlu.common.en.DateGrammarEn
import brilato.nlu.common.es.DateGrammarEs
import brilato.nlu.common.sv.DateGrammarSv
import brilato.nlu.common.zh.DateGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class Date(var value: String? = null, var period: String? = null): GrammarEntity() {

    constructor(value: LocalDate) : this(value.toString(), null)

    constructor(value: LocalDate, period: Period) : this(value.toString(), period.toString())

    fun asLocalDate(): LocalDate? {
        return value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
    }

    fun asPeriod(): Period? {
        return if (period != null) Period.parse(period) else null
    }

    override fun toText(lang: Language?): String {
        // Matched text wins; otherwise the stored value is returned, and a null value yields the
        // string "null".
        if (text != null) return text!!
        asLocalDate()
        return value.toString()
    }

    override fun getGrammar(lang: Language): Grammar {
        return if (lang.equalsIgnoreDialect(Language.ENGLISH_US)) DateGrammarEn
            else if (lang.equalsIgnoreDialect(Language.SWEDISH)) DateGrammarSv
            else if (lang.equalsIgnoreDialect(Language.MANDARIN)) DateGrammarZh
            else if (lang.equalsIgnoreDialect(Language.SPANISH_ES)) DateGrammarEs
            else NLUUtils.findGrammar(this, lang)
    }

}
