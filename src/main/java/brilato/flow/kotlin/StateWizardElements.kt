package brilato.flow.kotlin

import brilato.records.Record

/**
 * The wizard elements belonging to a named state.
 */
data class StateWizardElements(
        val stateName: String,
        val wizardElements: MutableList<WizardElement>
): Record() {
    /**
     * Checks whether [other] is the same as the current [StateWizardElements] based on the same state name and pairwise equal wizard elements.
     */
    fun equals(other: StateWizardElements): Boolean {
        // Elements are compared in order, so the same elements in a different order are not equal.
        if (this.stateName != other.stateName) return false
        // The size check is needed because zip stops at the shorter list and would ignore any
        // extra trailing elements.
        if (this.wizardElements.size != other.wizardElements.size) return false
        for (pair in this.wizardElements.zip(other.wizardElements)) {
            when {
                pair.first != pair.second -> return false
            }
        }
        return true
    }
}
