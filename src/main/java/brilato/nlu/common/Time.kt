/*
 * Holds a clock time and an optional duration as ISO-8601 strings produced by LocalTime and
 * Duration toString, and parses them back on demand, so a null field gives null. Grammar lookup
 * compares the language ignoring dialect. It uses a built-in grammar for English, Swedish,
 * Mandarin or Spanish and otherwise defers to NLUUtils.findGrammar.
 */
package brilato.nlu.common

import brilato.nlu.GrammarEntity
import brilato.nlu.NLUUtils
import brilato.nlu.common.en.TimeGrammarEn
import brilato.nlu.common.es.TimeGrammarEs
import brilato.nlu.common.sv.TimeGrammarSv
import brilato.nlu.common.zh.TimeGrammarZh
import brilato.nlu.grammar.Grammar
import brilato.util.Language

import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class Time: GrammarEntity {

    var value : String? = null
    var duration : String? = null

    constructor() {}

    constructor(value: LocalTime) {
        this.value = value.toString()
    }

    constructor(value: LocalTime, duration: Duration) {
        this.value = value.toString()
        this.duration = duration.toString()
    }

    /**
     * Throws DateTimeParseException if value was assigned a string that is not an ISO time.
     */
    fun asLocalTime() = value?.let { LocalTime.parse(it, DateTimeFormatter.ISO_TIME) }

    fun asDuration() = duration?.let { Duration.parse(it) }

    override fun toText(lang: Language?): String {
        // Uses the inherited text when present, else the stored value, printing "null" if unset.
        return text ?: "${this.value}"
    }

    override fun getGrammar(lang: Language): Grammar {
        return when {
            lang.equalsIgnoreDialect(Language.ENGLISH_US)
            -> TimeGrammarEn
            lang.equalsIgnoreDialect(Language.SWEDISH)
            -> TimeGrammarSv
            lang.equalsIgnoreDialect(Language.MANDARIN)
            -> TimeGrammarZh
            lang.equalsIgnoreDialect(Language.SPANISH_ES)
            -> TimeGrammarEs
            else -> NLUUtils.findGrammar(this, lang)
        }
    }
}
