package brilato.flow.kotlin.voice

import java.lang.reflect.Modifier

/**
 * One instance of each named voice nested in the voice class [T]. Plain Java reflection is used,
 * as Kotlin's full reflection takes seconds here and this runs while the event thread waits.
 */
internal inline fun <reified T : Voice> createVoiceInstances(): List<T> =
        T::class.java.declaredClasses.filter { !Modifier.isAbstract(it.modifiers) && T::class.java.isAssignableFrom(it) }
                .map { it.getDeclaredConstructor().newInstance() as T }
