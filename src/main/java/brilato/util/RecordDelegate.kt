/*
 * Stores a delegated property in a Record under the property's name, reading null when the key is
 * absent and no default is given.
 */
package brilato.util

import brilato.records.Record
import kotlin.reflect.KProperty

/**
 * Record delegate for custom getters and setters
 */
class RecordDelegate<T : Any>(val initValue: T?) {
    operator fun getValue(record: Record, property: KProperty<*>): T? {
        // A default is written into the record on first read, so later has() checks find it.
        if (!record.has(property.name) && initValue != null) {
            record[property.name] = initValue
        }
        @Suppress("UNCHECKED_CAST")
        return record[property.name] as T?
    }

    operator fun setValue(record: Record, property: KProperty<*>, value: T?) {
        record[property.name] = value
    }
}
