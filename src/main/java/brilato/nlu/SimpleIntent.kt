package brilato.nlu

import brilato.util.Language

/**
 * An intent given by its examples, or by its "exm" resource when it has none.
 */
open class SimpleIntent private constructor(private val examples: List<String>, private val name: String?) : Intent() {

    constructor(vararg examples: String) : this(examples.toList(), null)

    constructor(name: String, examples: List<String>) : this(examples, name)

    /**
     * Empty examples, as from calling the vararg constructor with no arguments, make each call
     * read the language resource instead.
     */
    override fun getExamples(lang: Language): List<String> =
            if (examples.isNotEmpty()) examples else readExamplesFromResource(lang)

    /** Unnamed intents made by intent(...) share the class, so their examples tell them apart */
    override fun getIntentName(): String = name ?: super.getIntentName() + (if (javaClass == SimpleIntent::class.java) examples else "")

    override fun getSimpleName(): String = name ?: super.getSimpleName()

    /**
     * Holds no entities, so one shared instance serves as its own instance, whatever entities are
     * passed.
     */
    override fun createInstance(entities: Map<String, EntityEdge>): Intent = this

    override val entities: Map<String, Any?>
        get() = emptyMap()
}
