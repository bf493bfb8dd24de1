package brilato.flow.kotlin

import brilato.records.Record

abstract class WizardElement(val type: String): Record() {
    abstract val id: String

    override fun equals(other: Any?): Boolean {
        // Equality uses only the id, and so does the hash.
        return other is WizardElement && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
