/*
 * Reads and writes the mutable properties of an arbitrary entities object by reflection, looking
 * them up by case-insensitive name.
 */
package brilato.snippets

import brilato.nlu.Entity
import brilato.records.Record
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

/**
 * Internal helper class to keep track of entities through introspection.
 */
class EntityRecord(var entities:Any) {

    private fun getKProperty(name: String): KProperty1<out Any, *>? {
        // Only properties declared on the runtime class itself are searched, and the first
        // case-insensitive match wins; null if none matches.
        return entities.javaClass.kotlin.declaredMemberProperties.firstOrNull {  it.name.equals(name, true) }
        }

    @Suppress("UNCHECKED_CAST")
    fun getEntityClass(name: String): Class<out Entity> {
        // Throws if no property matches, because the null from the lookup reaches the cast.
        return (getKProperty(name)?.returnType?.classifier as KClass<out Entity>).java
    }

    fun setEntityValue(name: String, value: Any) {
        val prop = getKProperty(name)
        // Read-only or missing properties, and setter failures such as a type mismatch, fall
        // through to the warning instead of throwing.
        if (prop is KMutableProperty<*>) {
            try {
                prop.setter.call(entities,value)
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        println("WARNING: could not set entity '$name'")
    }

    @Suppress("UNCHECKED_CAST")
    fun getEntityClasses(): List<Class<out Entity>> {
        // Keeps only mutable properties whose type is a class; the cast to an Entity class is
        // unchecked, so non-entity types pass through too.
        return entities.javaClass.kotlin.declaredMemberProperties
                .filter { it is KMutableProperty<*> && it.returnType.classifier is KClass<*> }
                .map { (it.returnType.classifier as KClass<out Entity>).java }
    }

    /**
     * Renders each such property name with its current value as an indented Record.
     */
    override fun toString(): String {
        val rec = Record()
        entities.javaClass.kotlin.declaredMemberProperties.forEach {
            if (it is KMutableProperty<*> && it.returnType.classifier is KClass<*> ) {
                rec.put(it.name,it.getter.call(entities))
            }
        }
        return rec.toStringIndent()
    }
}
