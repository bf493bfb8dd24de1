package brilato.flow.kotlin

import brilato.records.User

import kotlin.reflect.KProperty

/**
 * Like [UserDataDelegate], but never null: a value that is absent is set to [default] on first read.
 */
class NullSafeUserDataDelegate<T>(private val persistent: Boolean = false, private val default: () -> T) {
    operator fun getValue(user: User, property: KProperty<*>): T {
        val data = if (persistent) user.persistentData else user.data
        // A stored null also counts as absent and is replaced by default(). Values are kept under
        // the property name.
        if (data[property.name] == null) data[property.name] = default()
        @Suppress("UNCHECKED_CAST")
        return data[property.name] as T
    }

    operator fun setValue(user: User, property: KProperty<*>, value: T) {
        if (persistent) user.persistentData[property.name] = value else user.data[property.name] = value
    }
}
