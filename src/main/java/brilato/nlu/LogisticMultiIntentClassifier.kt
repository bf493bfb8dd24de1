/*
 * Classifies text into combinations of intents by mixing a liblinear L2-regularized logistic
 * regression over unigram and bigram features with rule-based scores. The constructor builds a
 * positive class and an optional negative class for each distinct single intent, collects a
 * vocabulary from their examples, and then trains a model or loads one cached under cacheId.
 * Property order matters: singleIntents, vocab and cacheId must be set before model is built.
 * classify scores every class, keeps the positives that pass the threshold and are not beaten by
 * their negative twin, and returns every multi-intent whose parts all survived. Factory keeps one
 * classifier per key.
 */
package brilato.nlu

import de.bwaldvogel.liblinear.Feature
import de.bwaldvogel.liblinear.FeatureNode
import de.bwaldvogel.liblinear.Linear
import de.bwaldvogel.liblinear.Model
import de.bwaldvogel.liblinear.Parameter
import de.bwaldvogel.liblinear.Problem
import de.bwaldvogel.liblinear.SolverType

import brilato.flow.kotlin.Parameters
import brilato.util.CommonUtils
import brilato.util.Language

import java.io.IOException
import java.util.UUID

import kotlin.math.max
import kotlin.math.min

import org.tartarus.snowball.SnowballStemmer
import org.tartarus.snowball.Stemmer

private val logger = CommonUtils.getLogger(LogisticMultiIntentClassifier::class.java)

class LogisticMultiIntentClassifier private constructor(intentCandidates: Collection<MultiIntentCandidate>, private val lang : Language) : MultiIntentClassifier {

    companion object {

        fun setAsDefault() {
            // Sets the global confidence threshold and makes this factory the default.
            Parameters.intentConfidenceThreshold = 0.60
            MultiIntentClassifierFactory.setDefault(Factory)
        }

    }

    private val stemmer = SnowballStemmer.getStemmer(lang)
    private val tokenizer = getTokenizer(lang)
    private val stopWords = StopWords.getStopWords(lang)
    // Duplicate intent names keep the first candidate.
    private val multiIntents = intentCandidates.distinctBy { it.intentName }
    // Single intents are gathered from all multi-intents and deduplicated by name. An intent whose
    // positive class cannot be built is logged and dropped.
    private val singleIntents : List<IntentClassCand> = multiIntents.map { it.candidates }.flatten().distinctBy { it.intentName }.map {
        try {
            // The negative variant is optional; an intent without negative examples only gets a positive one
            listOf(IntentClassCand(it, true), try {IntentClassCand(it, false)} catch (e : IllegalArgumentException) {null} )
        } catch (e : IllegalArgumentException) {
            logger.error(e.message)
            listOf(null)
        } catch (e : InterpreterException) {
            logger.error(e.message)
            listOf(null)
        }
    }.flatten().filterNotNull()
    private val nIntents : Int = singleIntents.size
    private var speechRecPhraseSet : MutableSet<String>? = null
    // Vocabulary entry i becomes liblinear feature index i + 1, as in features.
    private val vocab = singleIntents.map { it.exampleBigrams }.flatten().flatten().distinct()
    private val cacheId = cacheId()
    private val model = buildModel()

    private fun buildModel() : Model {

        // The class label is the index in singleIntents, so training data lists classes in that
        // order.
        val data = singleIntents.mapIndexed { ind, cand ->
            cand.exampleBigrams.map { ex ->
                Pair(features(ex), ind.toDouble())
            }
        }.flatten()

        val problem = Problem()
        problem.l = data.size // number of training examples
        problem.n = vocab.size // number of features
        problem.x = data.map { it.first }.toTypedArray() // feature nodes
        problem.y = data.map { it.second }.toDoubleArray() // target values

        val solver = SolverType.L2R_LR // -s 0
        val C = 1.0    // cost of constraints violation
        val eps = 0.01 // stopping criteria

        val parameter = Parameter(solver, C, eps)
        // Weighting by 100 over the number of examples evens out the classes: 4 examples give
        // weight 25 and 50 examples give 2. Labels run from 0 to nIntents - 1.
        val classWeights = singleIntents.map {
            100.0 / it.nExamples.toDouble()
        }.toDoubleArray()
        parameter.setWeights(classWeights, IntArray(nIntents) { it })

        val modelFile = CommonUtils.getAppDataDir("nlu/logistic/$cacheId.model")
        // When the cache file exists, the prepared problem goes unused and the saved model is
        // loaded. A failure to save is only logged.
        return if (!modelFile.exists()) {
            val startTime = System.currentTimeMillis()
            val model = Linear.train(problem, parameter)
            logger.debug("Time to train intent classifier: ${System.currentTimeMillis() - startTime} ms")
            try {
                modelFile.parentFile.mkdirs()
                if (!modelFile.parentFile.exists()) {
                    throw IOException("Cache dir not created")
                }
                model.save(modelFile)
            } catch (e : Exception) {
                logger.warn("Could not cache nlu model in ${modelFile.absolutePath}: ${e.message}")
            }
            model
        } else {
            Linear.loadModel(modelFile)
        }
    }

    /**
     * Derives the model cache file name from hashes of the intent names, the language and the
     * examples of the intents kept, as words in order. Changing any example yields a new id and
     * forces retraining, but hashes can collide and then a stale model would be loaded.
     */
    private fun cacheId() : String {
        // The name part is a sum, so it does not depend on the order of the intents.
        val namesAndLanguageHash = multiIntents.map { it.intentName.hashCode().toLong() }.sum() + lang.hashCode()
        val examplesHash = singleIntents.map { it.exampleWords }.hashCode().toLong()
        return UUID(namesAndLanguageHash, examplesHash).toString()
    }

    override fun classify(text: String, confThreshold: Double) : List<MultiIntentHyp> {
        val chart = EntityChart(lang, text)
        // Text with no words gives no hypotheses.
        if (chart.words.isEmpty()) {
            return emptyList()
        }
        val foundEntities = LinkedHashMap<IntentClassCand, Map<String, EntityEdge>>()
        val matchResults = LinkedHashMap<IntentClassCand, Double>()
        val precision = LinkedHashMap<IntentClassCand, Double>()
        val recall = LinkedHashMap<IntentClassCand, Double>()
        val tokens = LinkedHashSet<String>()

        for (cand in singleIntents) {
            // Each class runs entity finding on the same chart, and its edges are kept for
            // createInstance.
            val found = cand.candidate.findEntityEdges(chart)
            foundEntities[cand] = found
            //Find intersection
            val words = getWordsWithReplacedEntities(chart, cand.candidate, found).map { it.word }
            // Precision is the share of input tokens found in the class's example vocabulary, so 3
            // of 4 gives 0.75.
            precision[cand] = words.count { cand.exampleVocab.contains(it) }.toDouble() / words.size
            // Recall is the best share, over all examples, of an example's tokens that appear in
            // the input.
            recall[cand] = cand.exampleWords.map {
                it.count { words.contains(it) }.toDouble() / it.size.toDouble()
            }.max()!!

            // Assign match scores
            val wordsAndBigrams = unigramsAndBigrams(words)
            // Tokens from every class's entity replacement are pooled into one feature set for the
            // model.
            matchResults[cand] = cand.match(wordsAndBigrams)
            tokens.addAll(wordsAndBigrams)
        }
        // Find most probable single intents
        val instance = features(tokens)
        val predictedValues = DoubleArray(nIntents)
        // Decision value i is read as the value for singleIntents[i].
        Linear.predictValues(model, instance, predictedValues)
        // With exactly two classes liblinear gives one decision value, for the first class
        if (nIntents == 2) predictedValues[1] = -predictedValues[0]

        val adjustedProbabilities = predictedValues.mapIndexed { i, value ->
            val intent = singleIntents[i]
            val validated = intent.validate(tokens) // Is the intent "valid" (syntactically)

            val match = matchResults[intent]!!

            // The sigmoid turns the decision value into a probability, 0.5 for a value of 0. A
            // validation of 0 cancels p and leaves only match. For example, validated 1, p 0.7 and
            // match 0.9 give 0.9.
            val p = 1.0 / (1.0 + Math.exp(-value))
            Pair(intent, max(min(validated, p), match))
        }
        // A positive class survives if its score reaches the threshold and no negative class with
        // the same intent name scores strictly higher.
        val singleResults = adjustedProbabilities.filter { (cand, score) ->
            cand.positive && score >= confThreshold && !adjustedProbabilities.any { (other, otherScore) ->
                !other.positive && other.candidate.intentName == cand.candidate.intentName && otherScore > score
            }
        }
        // Results with more intents come first, and within the same count a higher confidence
        // comes first.
        return multiIntents.mapNotNull { multiIntent ->
            val intents = multiIntent.candidates.mapNotNull { mi ->
                singleResults.firstOrNull { mi.intentName == it.first.candidate.intentName }
            }

            // A multi-intent is kept only when every one of its single intents survived.
            if (intents.size == multiIntent.candidates.size) {
                // Precisions are summed and capped at 1, while recalls and scores are averaged.
                val precision = min(1.0, intents.sumByDouble { precision[it.first]!! })
                val recall = intents.map { recall[it.first]!! }.average()
                val score = intents.map { it.second }.average()

                MultiIntentHyp(score, precision, recall, intents.map { it.first.candidate.createInstance(foundEntities[it.first]) })
            } else {
                null
            }
        }.sortedWith(Comparator { a, b ->
            if (a.intents.size == b.intents.size) {
                if (a.conf > b.conf) -1 else 1
            } else {
                b.intents.size - a.intents.size
            }
        })
    }

    @Synchronized
    override fun getSpeechRecPhrases() : Collection<String> {
        // Built once under the instance lock and then reused. Entity classes that fail are logged
        // and skipped.
        if (speechRecPhraseSet == null) {
            val graph = DependencyGraph(lang)
            speechRecPhraseSet = HashSet()
            for (cand in singleIntents) {
                for (cls in cand.candidate.intentEntityFields.values) {
                    try {
                        val entities = graph.addEntity(cls.newInstance())
                        for (entity in entities) {
                            speechRecPhraseSet!!.addAll(entity.getSpeechRecPhrases(lang))
                        }
                    } catch (e: Exception) {
                        logger.error("Could not retrieve speech rec phrases for ${cls.name}")
                    }
                }
                speechRecPhraseSet!!.addAll(cand.candidate.getSpeechRecPhrases(lang))
            }
        }
        return speechRecPhraseSet!!
    }

    // A positive or negative class for one intent. Its examples are token lists with entities
    // replaced by "@" plus the entity class name.
    inner class IntentClassCand(val candidate: IntentCandidate, val positive : Boolean) {
        val name : String
        val exampleWords : List<List<String>>
        val exampleVocab : Set<String>
        val exampleNonStopWords : List<String>
        val nExamples : Int
        val exampleBigrams : List<List<String>>
        val exampleMidBigrams : List<List<String>>
        val requiredVocab : Set<String>

        init {
            name = candidate.intentName + (if (positive) "" else "-NEG")
            exampleWords = getExamplesWithWords(candidate, positive)
            exampleVocab = exampleWords.flatten().toSet()
            // A wildcard entity stands for any words, so it is no word shared with the input
            val wildcards = candidate.intentEntityFields.values.filter { WildcardEntity::class.java.isAssignableFrom(it) }.map { "@${it.name}" }
            exampleNonStopWords = exampleWords.flatten().toSet().filter { !stopWords.contains(it) && it !in wildcards }
            nExamples = exampleWords.size
            exampleBigrams = exampleWords.map {
                unigramsAndBigrams(it)
            }
            exampleMidBigrams = exampleBigrams.map { it.filter { isMiddleBigram(it) } }
            // This check runs after the derived lists are built, and the caller catches it and
            // drops the class.
            if (exampleWords.isEmpty()) {
                throw IllegalArgumentException("No examples found for intent $name")
            }

            // Required tokens are the entity tokens found in every positive example, plus the
            // stemmed words marked with "+".
            requiredVocab = requiredEntities() + getMarkedRequiredWords(candidate, positive)
        }

        private fun requiredEntities() : Set<String> {
            return if (positive) {
                // With examples [@A, x] and [@A, y], @A is required. Negative classes require no
                // entity.
                exampleWords.map { ex ->
                    ex.filter { w ->
                        w.startsWith("@") && exampleWords.all {
                            it.contains(w)
                        }
                    }
                }.flatten().toSet()
            } else {
                setOf()
            }

        }

        fun validate(tokens: Collection<String>): Double {
            // Gives 1.0 only if the input shares at least one non-stop example token and contains
            // every required token.
            return if (tokens.any { exampleNonStopWords.contains(it) } && requiredVocab.all { tokens.contains(it) }) 1.0 else 0.0
        }

        private fun isMiddleBigram(bigram: String): Boolean {
            // Middle tokens are unigrams and bigrams without the start marker "S_" or the end
            // marker "_E".
            return !bigram.startsWith("S_") && !bigram.endsWith("_E")
        }

        fun match(wordsAndBigrams: List<String>): Double {
            val fullMatch = exampleBigrams.mapNotNull {
                // A full match means some example contains every input token. Longer examples
                // score closer to 1, so 10 tokens give 0.99 and 4 give 0.975.
                if (it.containsAll(wordsAndBigrams)) 1.0 - (0.1/it.size.toDouble()) else null
            }
            if (fullMatch.isNotEmpty()) return fullMatch.max()!!
            val midbigrams = wordsAndBigrams.filter { isMiddleBigram(it) }
            val partialMatch = exampleMidBigrams.mapNotNull {
                // A partial match means the input contains every middle token of an example,
                // scored just below 0.9.
                if (midbigrams.containsAll(it)) 0.9 - (0.1/it.size.toDouble()) else null
            }
            if (partialMatch.isNotEmpty()) return partialMatch.max()!!
            return 0.0
        }
    }

    class WordSpan(val word : String, val span : Double) {
        override fun toString(): String {
            return "$word [$span]"
        }
    }

    // Walks the chart words. Where a found edge begins, it emits the entity's "@" class token with
    // its span length and jumps to the edge end. Otherwise it emits a stemmed lowercase word, or
    // the field class for an "@field" word. Unknown fields are logged and dropped.
    private fun getWordsWithReplacedEntities(entityChart: EntityChart, intent: IntentCandidate, foundEntities: Map<String, EntityEdge>?): List<WordSpan> {
        return ArrayList<WordSpan>().apply {
            var i = 0
            while (i < entityChart.words.size) {
                var entityInstance: Entity? = null
                if (foundEntities != null) {
                    for (entityEdge in foundEntities.values) {
                        if (entityEdge.begin == i) {
                            entityInstance = entityEdge.entity
                            this.add(WordSpan("@${entityInstance.javaClass.name}", (entityEdge.end - entityEdge.begin).toDouble()))
                            i = entityEdge.end
                            break
                        }
                    }
                }
                if (entityInstance == null) {
                    val word = entityChart.words[i++].word
                    if (word.startsWith("@")) {
                        val fieldClass = intent.intentEntityFields[word.substring(1)]
                        if (fieldClass == null) {
                            logger.error("Could not find class for entity @${word.substring(1)} in ${intent.simpleName}")
                            continue
                        }
                        this.add(WordSpan("@${fieldClass.name}", 1.0))
                    } else {
                        this.add(WordSpan(stemmer.stem(word.toLowerCase()), 1.0))
                    }
                }
            }
        }
    }

    private fun unigramsAndBigrams(unigrams: List<String>): List<String> {
        // Positions 0 to size give one bigram for each gap, with S and E at the edges. [a, b]
        // yields a, b, S_a, a_b and b_E, and an empty list yields S_E.
        val bigrams = (0..unigrams.size).map { ind ->
            "${if (ind - 1 >= 0 && ind - 1 <= unigrams.lastIndex) unigrams[ind - 1] else "S"}_${if (ind >= 0 && ind <= unigrams.lastIndex) unigrams[ind] else "E"}"
        }
        return unigrams + bigrams
    }

    private fun tokenizeAndFindEntities(intent: IntentCandidate, example: String): List<String> {
        val tokenizedWords = tokenizer.tokenize(example)
        // A leading "+" marks a required word. It is removed before entity finding and collected
        // by getMarkedRequiredWords.
        val cleanedWords = tokenizedWords.map { if (it.startsWith("+")) it.drop(1) else it }
        val chart = EntityChart(lang, cleanedWords.toTypedArray())
        val found = intent.findEntityEdges(chart)
        return getWordsWithReplacedEntities(chart, intent, found).map { it.word }
    }

    private fun getExamplesWithWords(intent: IntentCandidate, positive: Boolean): List<List<String>> {
        val examples = if (positive) intent.getExamplesWithParaphrases(lang) else intent.getNegativeExamplesWithParaphrases(lang)
        return examples.map { tokenizeAndFindEntities(intent, it) }
    }

    private fun getMarkedRequiredWords(intent: IntentCandidate, positive: Boolean): Set<String> {
        val examples = if (positive) intent.getExamplesWithParaphrases(lang) else intent.getNegativeExamplesWithParaphrases(lang)
        val allTokens = examples.map { tokenizer.tokenize(it).toList() }.flatten()
        return allTokens.mapNotNull {
            if (it.startsWith("+")) stemmer.stem(it.drop(1).toLowerCase()) else null
        }.toSet()
    }

    private fun features(words: Collection<String>) : Array<Feature> {
        // Builds a dense vector with a 1.0 or 0.0 for every vocabulary entry.
        return vocab.mapIndexed { i, w -> FeatureNode(i + 1, if (words.contains(w)) 1.0 else 0.0) }.toTypedArray()
    }

    object Factory : MultiIntentClassifierFactory {

        init {
            // Runs once when Factory is first used and turns off liblinear's console output.
            Linear.disableDebugOutput()
        }

        private val classifierMap = HashMap<String, LogisticMultiIntentClassifier>()

        @Synchronized
        override fun getClassifier(intents: Collection<MultiIntentCandidate>, lang: Language): MultiIntentClassifier {
            // Synchronized, so concurrent callers with the same key share one classifier.
            val key = MultiIntentClassifierFactory.getClassifierKey(intents, lang)
            if (classifierMap.containsKey(key))
                return classifierMap[key]!!
            val classifier = LogisticMultiIntentClassifier(intents, lang)
            classifierMap[key] = classifier
            return classifier
        }

    }

}
