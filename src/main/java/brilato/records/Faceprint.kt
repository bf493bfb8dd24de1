package brilato.records

import kotlin.math.sqrt

/**
 * non-persistent user data record that holds face recognition data
 * fpvalues holds 256 Double values representing a face
 */
class Faceprint: Record {

    // null if Faceprint was not created and internal computation is yet to come
    val fpvalues: List<Double>?

    constructor() {
        this.fpvalues = null
    }

    constructor(values: List<Double>) {
        if(values.size != 256) {
            throw(Exception("Faceprint should have 256 fpvalues"))
        }
        this.fpvalues = values
    }

    constructor(messageString: String) {
        // The literal "NULL" yields a faceprint without values, and compare on it throws.
        if(messageString == "NULL") {
            this.fpvalues = null
        } else {
            val faceprintStringValues: List<String> = messageString.split("_")
            if (faceprintStringValues.size != 256) {
                throw(Exception("Faceprint should have 256 fpvalues"))
            }
            this.fpvalues = faceprintStringValues.map { it.toDouble() }
        }
    }

    /**
     * compares other to this faceprint
     * returns the computed cosine distance between them
     * cosine distance: how different faceprints are, 0 meaning same, ~1/3 meaning different
     */
    fun compare(other: Faceprint): Double {
        this.fpvalues ?: throw(NullPointerException("Faceprint which is null cannot be compared"))
        other.fpvalues ?: throw(NullPointerException("Faceprint which is null cannot be compared"))
        // Reads other by this faceprint's indices, so both value lists must be the same length.
        val dotProduct = this.fpvalues.foldIndexed(0.0) { index, acc, value -> acc + value * other.fpvalues[index] }
        val aMagnitude = this.fpvalues.fold(0.0) { acc, value -> acc + value * value }
        val bMagnitude = other.fpvalues.fold(0.0) { acc, value -> acc + value * value }
        // Distance runs from 0 for the same direction to 2 for opposite ones. An all-zero vector
        // gives 0/0 = NaN, so similarTo is then false.
        return 1-dotProduct/sqrt(aMagnitude * bMagnitude)
    }

    /**
     * returns true if other has a cosine distance to this that is smaller than the threshold
     * cosine distance: how different faceprints are, 0 meaning same, ~1/3 meaning different
     */
    fun similarTo(other: Faceprint): Boolean {
        return this.compare(other) < COMPARISON_THRESHOLD
    }

    companion object {
        /**
         * This is mutable and shared by every Faceprint, so changing it affects all similarTo
         * calls.
         */
        var COMPARISON_THRESHOLD = 0.3
    }
}
