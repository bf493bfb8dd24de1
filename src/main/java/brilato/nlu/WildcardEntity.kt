package brilato.nlu

import brilato.util.Language
import kotlin.reflect.full.createInstance
import org.tartarus.snowball.SnowballStemmer
import org.tartarus.snowball.Stemmer

/**
 * This class provides default implementation of wildcard entity. A wildcard entity the value of which
 * can be anything. To create a wildcard entity simply implement this class providing name of a field
 * and your wildcard intent.
 *
 * The interpreter looks at the examples (with paraphrases) of the intent that contain "@field" and
 * scores each of them as the share of its non-wildcard words that are found in the input. In case
 * of a draw the first example is chosen. If the best score is at least 0.5, the part of the input
 * between the words surrounding the wildcard in that example is matched as the entity.
 */
abstract class WildcardEntity(private val field: String, private val intent: IntentCandidate) : Entity() {

    override fun getInterpreterImpl(lang: Language): EntityInterpreter = WildcardEntityInterpreter(lang)

    inner class WildcardEntityInterpreter(val lang: Language) : EntityInterpreter {

        private val stemmer: Stemmer = SnowballStemmer.getStemmer(lang)

        private val tokenizer = getTokenizer(lang)

        // Drops a leading '+' and stems the word, unless it is an '@' field reference
        private fun normalize(word: String): String {
            var w = word
            if (w.startsWith("+")) {
                w = w.drop(1)
            }
            if (!w.startsWith("@")) {
                w = stemmer.stem(w.toLowerCase())
            }
            return w
        }

        override fun interpret(chart: EntityChart) {
            // Chart words are normalized the same way as example tokens so stemmed forms compare equal
            val words = chart.words.map { normalize(it.word) }
            val examples = intent.getExamplesWithParaphrases(lang).map { tokenizer.tokenize(it).map { normalize(it) } }
            // Every token of a pattern is counted against the input, but '@' references only match
            // if the input itself has such a word; maxCount excludes them.
            val wildcards = examples.filter { it.any { it == "@$field" } }.map { pattern ->
                val count = pattern.filter { it in words }.count()
                val maxCount = pattern.filter { !it.startsWith("@") }.size
                // A pattern made only of '@' references scores 1.0. Example: "my name is @field"
                // with "name" and "is" in the input scores 2/3.
                val score = if (maxCount == 0) 1.0 else count.toDouble() / maxCount
                pattern to score
            }
            // maxByOrNull keeps the first of equal scores, so earlier examples win ties.
            val best = wildcards.maxByOrNull { it.second }
            if (best != null && best.second >= 0.5) {
                val pattern = best.first
                val index = pattern.indexOf("@$field")
                val prev = pattern.getOrNull(index - 1)
                val next = pattern.getOrNull(index + 1)
                // Null means the word before the wildcard is missing from the input, which cancels
                // the match; the first occurrence is used.
                val min = if (prev == null) 0 else if (words.indexOf(prev) != -1) words.indexOf(prev) + 1 else null
                // The last occurrence of the following word bounds the span, so the wildcard takes
                // as much as it can.
                val max = if (next == null) words.size else if (words.indexOf(next) != -1) words.lastIndexOf(next) else null
                // An empty or inverted span, e.g. the following word appearing before the
                // preceding one, yields no entity.
                if (min != null && max != null && max > min) {
                    // createInstance needs a no-argument constructor on the concrete subclass, or
                    // it throws.
                    val entity = this@WildcardEntity::class.createInstance()
                    entity.text = chart.getWordsAsString(min, max)
                    chart.put(min, EntityEdge(entity, min, max, emptyList()))
                }
            }
        }

        // No other entities must be found before this one runs.
        override fun getEntityDependencies(): List<Class<out Entity>> {
            return emptyList()
        }

    }

}
