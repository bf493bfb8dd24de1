/*
 * Holds a user label's intent, which is either given directly or built lazily from the label's
 * examples plus its utterances' examples. Examples with @entity references become a DynamicIntent
 * that uses entity classes from the attached builder; other examples become a SimpleIntent.
 * Instances whose runtime class is open get counter-based names, and final subclasses get their
 * simple class name.
 */
package brilato.snippets

import brilato.nlu.DynamicIntent
import brilato.nlu.IntentCandidate
import brilato.nlu.SimpleIntent
import brilato.util.Language
import java.util.Locale

open class UserLabel(val examples: List<String>? = null) {

    val utterances = mutableListOf<UserUtterance>()

    var snippetsBuilder: SnippetsBuilder? = null

    private fun makeIntent(examples: List<String>): IntentCandidate {
        // TODO use explicit entity classes? Use hash code so new classes are made if entities differ?
        val entityMap = mutableMapOf<String, Class<*>>()
        // Lowercase every @entity reference and record the entity class it refers to
        val newExamples = examples.map {
            "@(.+?)\\b".toRegex().replace(it) { match ->
                val entityName = match.groupValues[1].lowercase(Locale.getDefault())
                // snippetsBuilder must be set before intent is first read whenever an example has
                // an @ reference, or this throws.
                entityMap[entityName] = snippetsBuilder!!.entityRecord.getEntityClass(entityName)
                "@$entityName"
            }
        }
        return if (entityMap.isNotEmpty()) DynamicIntent(newExamples, entityMap, Language.ENGLISH_US, name)
        else SimpleIntent(name, examples)
    }

    val name =
        if (this::class.isOpen) "UserLabel-${userLabelCount++}" else this.javaClass.simpleName

    constructor(intent: IntentCandidate) : this() {
        this.setIntent = intent
    }

    private var setIntent: IntentCandidate? = null

    /**
     * Evaluated once, so examples added after the first access are ignored; it is null when
     * nothing is set.
     */
    val intent by lazy {
        setIntent ?: allExamples.let {
            when {
                it.isEmpty() -> null
                else -> makeIntent(it)
            }
        }
    }

    val allExamples
        get() = mutableListOf<String>().apply {
            examples?.let { addAll(it) }
            utterances.mapNotNull { it.examples?.let { e -> addAll(e) } }
        }
}
