/*
 * findEntityEdges first adds an instance of each dependency entity class to the chart, then lets
 * the entity finder find this intent's entities in it. createInstance turns the found edges into
 * an Instance whose candidate is this intent.
 */
package brilato.nlu

import brilato.util.Language

/**
 * An intent made at run time from its examples and the entity classes of its fields, by name.
 */
class DynamicIntent(private val examples: List<String>,
                    private val entities: Map<String, Class<*>>,
                    private val lang: Language,
                    private val name: String) : IntentCandidate {

    /**
     * Created on first use, in findEntityEdges, so the finder gets the fully built intent.
     */
    private val entityFinder by lazy { EntityFinder(this, lang) }

    /**
     * The lang argument is ignored; only the constructor's lang reaches the entity finder.
     */
    override fun getExamples(lang: Language): List<String> = examples

    override fun getIntentName(): String = name

    override fun getSimpleName(): String = name

    @Suppress("UNCHECKED_CAST")
    override fun getIntentEntityFields(): Map<String, Class<out Entity>> =
            entities.filterValues { Entity::class.java.isAssignableFrom(it) } as Map<String, Class<out Entity>>

    override fun findEntityEdges(chart: EntityChart): Map<String, EntityEdge> {
        for (dep in entityFinder.getEntityDependencies(chart)) {
            // Each dependency class needs a no-argument constructor for this reflective call.
            chart.addEntity(dep.getDeclaredConstructor().newInstance())
        }
        return entityFinder.find(chart)
    }

    /**
     * Each field keeps only the entity of its edge, under the same name.
     */
    override fun createInstance(entities: Map<String, EntityEdge>): IntentInstance = Instance(entities.mapValues { it.value.entity })

    inner class Instance(override val entities: Map<String, Any?>) : IntentInstance {
        override val intentCandidate: IntentCandidate
            get() = this@DynamicIntent

        // For an intent named "Pets" with count 3, this gives "Pets\n  count: 3\n".
        override fun toStringIndent(): String = "$name\n" + entities.entries.joinToString("") { "  ${it.key}: ${it.value}\n" }

        override fun toString() = "$name$entities"
    }

    override fun toString() = name
}
