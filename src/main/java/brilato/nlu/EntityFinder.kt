/*
 * Groups an intent's entity-typed fields by entity class and maps the entity edges on a chart path
 * to those field names. When one class backs several fields, the constructor trains a Naive Bayes
 * classifier for that class from the intent's examples. Each example yields the string "previous
 * word + posN", where N is the entity's ordinal among same-class entities. find builds the same
 * string for each path edge and uses the classifier's best label as the field name. Construction
 * therefore loads examples and trains, and throws InterpreterException when they are missing or
 * insufficient.
 */
package brilato.nlu

import cc.mallet.classify.Classifier
import cc.mallet.classify.NaiveBayesTrainer
import cc.mallet.pipe.CharSequence2TokenSequence
import cc.mallet.pipe.FeatureSequence2FeatureVector
import cc.mallet.pipe.SerialPipes
import cc.mallet.pipe.Target2Label
import cc.mallet.pipe.TokenSequence2FeatureSequence
import cc.mallet.pipe.TokenSequenceLowercase
import cc.mallet.pipe.TokenSequenceNGrams
import cc.mallet.types.Instance
import cc.mallet.types.InstanceList
import brilato.util.Language
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class EntityFinder(intent: IntentCandidate, lang: Language?) {

    /**
     * Maps each entity class to the field names whose declared type is that class, in the order
     * the intent's map yields them.
     */
    private val fields = HashMap<Class<out Entity>, MutableList<String>>()
    /**
     * Holds an entry only for classes with more than one field, since find looks up a classifier
     * only in that case.
     */
    private val classifiers = HashMap<Class<out Entity>, Classifier>()
    /**
     * Loaded once, and only if some class needs a classifier.
     */
    private var examples: List<String>? = null

    private val instancePipe = SerialPipes(arrayOf(Target2Label(),
            CharSequence2TokenSequence(Pattern.compile("(\\@START)|(\\@END)|(\\@[\\p{Alpha}0-9]+(\\.[\\p{Alpha}0-9]+)+)|([\\p{Alpha}0-9]+)", Pattern.UNICODE_CHARACTER_CLASS)),
            TokenSequenceLowercase(), TokenSequenceNGrams(intArrayOf(1)), TokenSequence2FeatureSequence(), FeatureSequence2FeatureVector()
    ))

    var intent = intent
    var lang = lang

    init {
        intent.intentEntityFields.forEach {
            // Fields whose type is not an Entity subclass are ignored.
            if (Entity::class.java.isAssignableFrom(it.value)) {
                val entityClass = it.value
                fields.putIfAbsent(entityClass, ArrayList())
                fields[entityClass]!!.add(it.key)
            }
        }
        // Train an inner entity classification that can determine which entity is which
        fields.keys.forEach { fc ->
            fields[fc]!!.let {
                // A class with a single field is mapped directly in find, so it needs no
                // classifier.
                if (it.size > 1) {
                    if (examples == null) {
                        try {
                            examples = intent.getExamples(lang)
                        } catch (e: IOException) {
                            throw InterpreterException("Cannot find examples for ${intent.intentName}")
                        }
                    }
                    val training = InstanceList(instancePipe)
                    training.addThruPipe(getPositionExamples(fc).iterator())
                    val trainer = NaiveBayesTrainer()
                    val bayes = trainer.train(training)
                    classifiers[fc] = bayes
                }
            }
        }
    }


    private fun getPositionExamples(fc: Class<out Entity>): List<Instance> {
        val instances = ArrayList<Instance>()
        // Go through all entities of interest and get all exemplars
        fields[fc]!!.forEach { fn ->
            var foundExample = false
            examples!!.forEach { example ->
                if (example.contains("@$fn")) {
                    foundExample = true
                    val words = getTokenizer(lang).tokenize(example)
                    // Find which position the example is in
                    var pos = 0
                    // Counts same-class "@" tokens up to and including the first occurrence of fn,
                    // giving a 1-based position.
                    for (word in words) {
                        if (word.startsWith("@")) {
                            val fn2 = word.substring(1)
                            val fc2 = intent.intentEntityFields[fn2]
                            if (fc == fc2) {
                                pos++
                                if (fn2 == fn) {
                                    break
                                }
                            }
                        }
                    }
                    for (i in words.indices) {
                        val word = words[i]
                        if (word == "@$fn") {
                            var str = ""
                            // At the start of a sentence the marker "@first" takes the place of
                            // the previous word, matching what find uses when edge.begin is 0.
                            str += if (i > 0) words[i-1] else "@first"
                            str += " pos$pos"
                            instances.add(Instance(str, fn, fn, str))
                        }
                    }
                }
            }
            // Every field of a shared class must appear in at least one example; otherwise its
            // label could never be learned.
            if (!foundExample) {
                throw InterpreterException("Could not find enough examples to resolve duplicate entity ${fc.simpleName} in ${intent.intentName}")
            }
        }
        return instances
    }

    /**
     * Results are keyed by field name, so a later edge resolved to the same name overwrites an
     * earlier one. Edges whose class has no fields are skipped.
     */
    fun find(chart: EntityChart): Map<String, EntityEdge> {
        val found = HashMap<String, EntityEdge>()
        val path = chart.getPath(fields.keys)
        if (path.size > 0) {
            val types = ArrayList<Int>()
            path.forEach { edge ->
                edge as EntityEdge
                val ent = edge.entity
                val fns = fields[ent.javaClass]
                if (fns != null) {
                    // Make decision about which field is which if there are more than one for that entity class
                    if (fns.size > 1) {
                        val instanceList = InstanceList(instancePipe)
                        var str = ""
                        str += if (edge.begin == 0) "@first" else chart.words[edge.begin!! - 1].word
                        var pos = 0
                        // Same ordinal rule as in training: 1-based among path edges of the same
                        // entity class.
                        for (edge2 in path) {
                            if ((edge2 as EntityEdge).entity.javaClass == ent.javaClass) {
                                pos++
                                if (edge2 === edge) {
                                    break
                                }
                            }
                        }
                        str += " pos$pos"
                        val instance = Instance(str, fns[0], fns[0], str)
                        instanceList.addThruPipe(instance)
                        val classifier = classifiers[ent.javaClass]!!
                        // The classifier's best label for the single instance is taken as the
                        // field name.
                        val labeling = classifier.classify(instanceList)[0].labeling
                        val s = labeling.bestLabel.toString()
                        found[s] = edge
                    } else {
                        found[fns[0]] = edge
                    }
                }
            }
        }
        return found
    }

    fun getEntityDependencies(chart: EntityChart): List<Class<out Entity>> {
        // If in chart we find an @entity annotation and that annotation has a field
        // for which we know the number of entities of this type we depend on that
        val fieldsInChart = chart.words.filter { it.word.startsWith("@")}.map { it.word.drop(1) }
        // Returns entity classes that have at least one field not already given by an "@" token in the chart.
        return fields.filter { it.value.any { it !in fieldsInChart } }.keys.toList()
    }

}
