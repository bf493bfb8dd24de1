package brilato.nlu

import brilato.util.Language

/**
 *  An entity in which a set of values are enumerated. The words are normally implicitly defined in the <class>EnumEntity</class>
 *  model file using the syntax
 *  <i>[value]: [word],[word],...</i> or
 *  <i>[word]</i> where the words
 *  on the right-hand side denote synonyms for the [value].
 */
abstract class EnumEntity protected constructor(stemming: Boolean = true, speechRecPhrases: Boolean = false) : GenericEnumEntity(stemming, speechRecPhrases) {

    /**
     *  A value of the enum.
     */
    var value: String? = null

    private val entityDivider = Regex("[,，]")

    /**
     *  The words defined in the enum.
     */
    override open fun getEnumItems(lang: Language): List<EnumItem> {

        val enums = ArrayList<EnumItem>()
        getEnum(lang).forEach {

            if (it.contains(":")) {
                // Splits on every colon, so only the first two fields count; "red: crimson,
                // scarlet" gives value "red" and words "crimson" and "scarlet".
                val cols = it.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                val value = cols[0].trim()
                // Both the ASCII comma and the full-width comma separate synonyms.
                val words = cols[1].trim().split(entityDivider)
                // Each line gets one fresh instance of the concrete subclass, shared by all its
                // synonyms; this needs a public no-argument constructor or reflection fails.
                val entityProt = this.javaClass.newInstance()
                entityProt.value = value
                for (word in words) {
                    val wTrimmed = word.trim()
                    // Empty pieces from trailing or doubled commas are skipped.
                    if (wTrimmed.isNotEmpty()) {
                        enums.add(EnumItem(entityProt, wTrimmed, lang))
                    }
                }
            } else {

                // A line without a colon is its own value and its only word, untrimmed.
                val entityProt = this.javaClass.newInstance()
                entityProt.value = it
                enums.add(EnumItem(entityProt, it, lang))
            }

        }
        return enums
    }

    open fun getEnum(lang:Language) : List<String> {
        return readEnumFromFile(lang)
    }

    fun readEnumFromFile(lang: Language) : List<String> {
        return  NLUUtils.readLangResource(this, "enu", lang);
    }

    override fun toText(lang: Language): String? {
        // The matched text wins over the enum value when both are set.
        return text ?: value
    }

}
