/*
 * Expands intent example utterances by swapping in equivalent phrases from groups stored per
 * language. getParaphraser caches one instance per language main code. Its init reads one group
 * per resource line, and addParaphrase tokenizes each group. paraphrase normalizes each example,
 * then adds one variant per other member wherever a group member occurs as a whole-token phrase.
 * Each variant is made from the normalized example, so only one phrase is swapped per variant.
 */
package brilato.nlu

import brilato.util.Language

class Paraphraser private constructor(val lang: Language) {

    val tokenizer = getTokenizer(lang)

    val paraphrases : MutableList<List<String>> = mutableListOf()

    init {
        try {
            val res = this::class.java.getResourceAsStream("common/${lang.main}/paraphrases.txt")
            if (res != null) {
                val paraphraseStrings = res.bufferedReader().readLines()
                paraphraseStrings.forEach {
                    // Each line is one group, with pieces split on semicolons, so "hi; hello ;"
                    // yields [hi, hello] once blank pieces are dropped.
                    val paraphrase = it.split(";").map { it.trim() }.filter { it.isNotEmpty() }
                    addParaphrase(paraphrase)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns the example utterances of an intent together with their variants produced by the paraphrases
     */
    fun paraphrase(examples: List<String>) : List<String> {
        val result = mutableListOf<String>()
        examples.forEach {
            // Joining tokens with single spaces, then padding with spaces below, makes members
            // match only at word boundaries.
            val input = tokenizer.tokenize(it).joinToString(" ")
            result.add(input)
            paraphrases.forEach { paraphrase ->
                paraphrase.forEach { p ->
                    if (" $input ".contains(" $p ", ignoreCase = true)) {
                        val paraphrasesWithoutInput = paraphrase.filter { !it.equals(p) }
                        paraphrasesWithoutInput.forEach { np ->
                            val newExample = " $input ".replace(" $p ", " $np ", ignoreCase = true).trim()
                            // A variant is added only if no case-insensitive duplicate exists, so
                            // overlapping groups don't repeat results.
                            if (result.none { it.equals(newExample, ignoreCase = true) }) {
                                result.add(newExample)
                            }
                        }
                    }
                }
            }

        }
        return result
    }

    fun addParaphrase(alternatives: List<String>) {
        val alts = alternatives.map { tokenizer.tokenize(it).joinToString(" ") }.distinct()
        // A group that shrinks to one distinct phrase could produce no variant, so it is skipped.
        if (alts.size > 1) {
            paraphrases.add(alts)
        }
    }

    companion object {
        val paraphraserMap = mutableMapOf<String, Paraphraser>()

        fun getParaphraser(lang: Language) : Paraphraser {
            return paraphraserMap.getOrPut(lang.main, { Paraphraser(lang) })
        }

    }
}
