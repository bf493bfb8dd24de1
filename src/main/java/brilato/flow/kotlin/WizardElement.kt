package brilato.flow.kotlin

import brilato.records.Record

abstract class WizardElement(val type: String): Record() {
    abstract val id: String

    override fun equals(other: Any?): Boolean {
        // Equality uses only the id, while the hash also mixes in the type.
        return other is WizardElement && other.id == id
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Standard 31-multiplier combine of type and id hashes.
        result = 31 * result + id.hashCode()
        return result
    }
}
