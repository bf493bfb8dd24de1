/*
 * Loads and caches the stemmed stop words for each language main code from a bundled stopwords.txt
 * resource. getStopWords is synchronized, so checking and filling the shared map happen as one
 * step. A missing resource or an IOException caches an empty set, so the load is tried only once.
 */
package brilato.nlu

import brilato.util.Language

import java.io.IOException

import org.tartarus.snowball.SnowballStemmer

object StopWords {

    private val stopWords : MutableMap<String, Set<String>> = mutableMapOf()

    @Synchronized
    fun getStopWords(lang: Language) : Set<String> {
        if (!stopWords.containsKey(lang.main)) {
            try {
                val stemmer = SnowballStemmer.getStemmer(lang)
                val res = this::class.java.getResourceAsStream("common/${lang.main}/stopwords.txt")
                if (res != null) {
                    val customStopWords = res.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
                    stopWords[lang.main] = customStopWords.map { stemmer.stem(it) }.toSet()
                    return stopWords[lang.main]!!
                }
            } catch (ex: IOException) {

            }
            stopWords[lang.main] = setOf()
        }
        return stopWords[lang.main]!!
    }
}
