/*
 * Turns text into multi-intent hypotheses at a default confidence threshold, and lists
 * speech-recognition phrases.
 */
package brilato.nlu

import brilato.flow.kotlin.Parameters

interface MultiIntentClassifier {
    fun classify(text: String, confThreshold: Double = Parameters.intentConfidenceThreshold): List<MultiIntentHyp>

    fun getSpeechRecPhrases(): Collection<String>
}
