/*
 * Implements an intent record that keeps one EntityFinder for each concrete intent class and
 * language in a companion map shared by all instances and guarded by a lock on that map. preload
 * and findEntityEdges build these finders lazily, and the forget methods drop them.
 * findEntityEdges first adds instances of the finder's dependency entity classes to the chart and
 * then lets the finder return edges keyed by field name. createInstance turns those edges into a
 * new record of the same runtime class.
 */
package brilato.nlu

import brilato.records.Record
import brilato.util.CommonUtils
import brilato.util.Language

private val logger = CommonUtils.getLogger(Intent::class.java)

open class Intent : Record(), IntentCandidate, IntentInstance {

    override fun getExamples(lang: Language) : List<String> {
        return readExamplesFromResource(lang)
    }

    companion object {
        /**
         * Keys are the runtime class string plus "." plus the language's main code, so each
         * subclass and language gets its own finder.
         */
        private val entityFinders = hashMapOf<String, EntityFinder>()
        fun forgetAll() {
            synchronized(entityFinders) { entityFinders.clear() }
        }
    }

    override fun preload(language : Language): Boolean {
        if (!super.preload(language)) {
            return false
        }
        // Building the finder here moves its setup cost away from the first call to
        // findEntityEdges.
        getEntityFinder(language)
        return true
    }

    override val intentCandidate : IntentCandidate
        get() = this

    private fun getEntityFinder(lang : Language) : EntityFinder {
        synchronized(entityFinders) {
            val key = javaClass.toString() + "." + lang.main
            if (!entityFinders.containsKey(key)) {
                var t = System.currentTimeMillis()
                entityFinders[key] = EntityFinder(this, lang)
                t = System.currentTimeMillis() - t
                logger.debug("Initialized intent $simpleName:${lang.main} in $t msec")
            }
            // The entry exists here because it was checked or inserted inside the same
            // synchronized block.
            return entityFinders[key]!!
        }
    }

    override fun findEntityEdges(chart : EntityChart): Map<String, EntityEdge> {
        val e = getEntityFinder(chart.language)
        // A dependency class that cannot be instantiated is logged and skipped, and find still
        // runs on the entities that were added.
        for (dep in e.getEntityDependencies(chart)) {
            try {
                chart.addEntity(dep.newInstance())
            }
            catch (e: InstantiationException) {
                logger.error("Cannot instantiate ${dep.name}")
            }
            catch (e: IllegalAccessException) {
                logger.error("Cannot instantiate ${dep.name}")
            }
        }
        return e.find(chart)
    }

    fun forget(lang: Language) {
        synchronized(entityFinders) { entityFinders.remove(javaClass.toString() + "." + lang.main) }
    }
    fun forget() {
        synchronized(entityFinders) {
            // The keys are copied first so that removing entries does not disturb the iteration.
            for (key in ArrayList(entityFinders.keys)) {
                // The trailing dot keeps a class name that is only a prefix of another from
                // matching it, so "Foo." does not match keys of "FooBar".
                if (key.startsWith(javaClass.toString() + ".")) {entityFinders.remove(key)}
            }
        }
    }

    override val entities : Map<String, Any?>
        get() = this.toMap()

    override fun getIntentEntityFields(): Map<String, Class<out Entity>> {
        val map = hashMapOf<String, Class<out Entity>>()
        // Only fields whose declared class is a subtype of Entity are kept. genericRecordInfo must
        // be set, or the assertion throws.
        for (key in genericRecordInfo!!.fieldClasses.keys) {
            if (Entity::class.java.isAssignableFrom(genericRecordInfo!!.fieldClasses.get(key))) {
                map.put(key, genericRecordInfo!!.fieldClasses.get(key) as Class<out Entity>)
            }
        }
        return map
    }



    override fun createInstance(entities: Map<String, EntityEdge>): Intent? {
        try {
            // This needs a no-arg constructor on the runtime class. Each edge's entity is stored
            // under its field name.
            val intent = javaClass.newInstance()
            for (field in entities.keys) {
                intent.put(field, entities[field]?.entity)
            }
            return intent
        }
        catch (e: InstantiationException) {
            logger.error("Could not instantiate ${javaClass}")
        }
        catch (e: IllegalAccessException) {
            logger.error("Could not instantiate ${javaClass}")
        }
        return null
    }

    override fun toStringIndent(): String {
        return super.toStringIndent()
    }
}
