package brilato.flow.kotlin.voice

import kotlin.reflect.full.createInstance
import kotlin.reflect.full.isSubclassOf

/**
 * One instance of each named voice nested in the voice class [T].
 */
internal inline fun <reified T : Voice> createVoiceInstances(): List<T> =
        T::class.nestedClasses.filter { !it.isAbstract && it.isSubclassOf(T::class) }.map { it.createInstance() as T }
