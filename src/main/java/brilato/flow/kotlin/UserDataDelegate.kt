/*
 * Property delegate on User that keeps each value under the property's name, in persistentData
 * when persistent is true, otherwise in data.
 */
package brilato.flow.kotlin

import brilato.records.User

import kotlin.reflect.KProperty

class UserDataDelegate<T>(private val persistent : Boolean = false) {
    operator fun getValue(user: User, property: KProperty<*>): T? {
        // The cast is unchecked, so an absent key yields null.
        return if (persistent) user.persistentData[property.name] as T? else user.data[property.name] as T?
    }

    operator fun setValue(user: User, property: KProperty<*>, value: T?) {
        if (persistent) user.persistentData[property.name] = value else user.data[property.name] = value
    }
}
