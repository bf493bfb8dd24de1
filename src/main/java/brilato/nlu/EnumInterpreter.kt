/*
 * Matches enumerated word lists against the words of an entity chart and adds an entity edge for
 * each match. The constructor indexes every item under its lowercased, optionally stemmed first
 * word. interpret then looks up each chart word in that index and checks the item's remaining
 * words against the words that follow. getEnumMap and equalWords apply the same normalisation as
 * the index, so lookups and comparisons agree with the keys.
 */
package brilato.nlu

import brilato.util.Language
import org.tartarus.snowball.SnowballStemmer
import org.tartarus.snowball.Stemmer

class EnumInterpreter(enumItems: List<EnumItem>, lang: Language, val stemming: Boolean, val speechRecPhrases : Boolean) : EntityInterpreter {

    private val enumMap = EnumMap<String, EnumItem>()
    private var stemmer: Stemmer? = null
    private val speechRecPhraseList = mutableListOf<String>()

    init {
        if (stemming)
            stemmer = SnowballStemmer.getStemmer(lang)

        enumItems.forEach {
            // Only the first word is indexed; the later words of an item are checked at each chart
            // position by equalWords.
            var key = it.words[0].toLowerCase()
            stemmer?.apply {
                key = this.stem(key)
            }
            enumMap.add(key,it)
            if (speechRecPhrases) {
                speechRecPhraseList.add(it.wordString)
            }
        }
    }

    override fun getEntityDependencies(): List<Class<out Entity>>? = null

    override fun interpret(graph: EntityChart) {

        for (i in 0 until graph.words.size) {
            val word = graph.words[i].word
            val enumitems = getEnumMap(word)
            if (enumitems != null) {
                // Every item whose remaining words follow in the chart yields an edge
                itemLoop@ for (enumItem in enumitems) {
                    for (j in 1 until enumItem.words.size) {
                        val entityWord = enumItem.words[j]
                        // An item longer than the words left in the chart cannot match, so it is
                        // skipped instead of reading past the end.
                        if (i + j >= graph.words.size)
                            continue@itemLoop
                        if (!equalWords(entityWord, graph.words[i + j].word))
                            continue@itemLoop
                    }
                    val entity = enumItem.entity.deepClone()  as Entity
                    // Edge ends are exclusive: an item "new york" found at i=1 in "in new york"
                    // spans words 1 to 3 and gets the text "new york".
                    entity.text = graph.getWordsAsString(i, i + enumItem.words.size)
                    val entityEdge = EntityEdge(entity, i, i + enumItem.words.size, ArrayList())
                    // Another synonym of the same entity over the same words adds no edge
                    if (graph.get(i).any { it is EntityEdge && it.end == entityEdge.end && it.entity == entity }) continue
                    graph.put(i, entityEdge)
                }
            }
        }
    }

    fun getEnumMap(word: String): List<EnumItem>? {
        val w = word.toLowerCase()
        return if (stemmer != null) {
            enumMap.get(stemmer!!.stem(w))
        } else
            enumMap.get(w)

    }

    fun equalWords(w1: String, w2: String): Boolean {
        return if (stemmer != null) {
            // Both words are stemmed before the case-insensitive compare, so two forms with the
            // same stem count as equal.
            stemmer?.stem(w1).equals(stemmer?.stem(w2), ignoreCase = true)
        } else
            w1.equals(w2, ignoreCase = true)
    }

    fun getSpeechRecPhrases(): MutableList<String> = speechRecPhraseList

}
