package brilato.nlu

import brilato.util.Language

/**
 *  An entity in which a set of values are enumerated. The words are normally implicitly defined in the <class>EnumEntity</class>
 *  model file using the syntax
 * [value]: [word],[word],...
 *  or
 * [word]
 */
 abstract class GenericEnumEntity(private val stemming: Boolean = true, private val speechRecPhrases: Boolean = false) : Entity() {

    /**
     *  Creates an interpreter for the enumerated items.
     */
    override fun getInterpreterImpl(lang: Language): EntityInterpreter {

        return EnumInterpreter(getEnumItems(lang), lang, stemming, speechRecPhrases)
    }

    /**
     * Used both for the interpreter and for listing options, so it may be called more than once
     * per language.
     */
    open abstract fun getEnumItems(lang: Language) : List<EnumItem>


    fun optionsToText() : String {
        val tg = TextBuilder()
        // Options are listed once per entity prototype, so synonyms of one value collapse to their
        // first word string.
        val alternatives = getEnumItems(Language.ENGLISH_US).distinctBy{it.entity}.map{it.wordString}
        tg.appendList(alternatives,"and")
        return tg.toString()
    }

    override fun getSpeechRecPhrases(lang: Language): MutableCollection<String> {
        return if (speechRecPhrases) {
            // The cast holds only while getInterpreterImpl still returns an EnumInterpreter.
            val interpreter = getInterpreter(lang) as EnumInterpreter
            interpreter.getSpeechRecPhrases()
        } else {
            super.getSpeechRecPhrases(lang)
        }
    }
}
