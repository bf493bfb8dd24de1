package brilato.nlu

import brilato.event.senses.SenseSpeech
import brilato.flow.kotlin.IntentClassifierBuilder

class InterimResponse(val endSil : Int, val speech: SenseSpeech) {
    /**
     * Returns null when the language has no classifier or nothing matched. Only the top hypothesis
     * is used.
     */
    fun classifyIntent(): Response<*>? {
        val classifier = IntentClassifierBuilder.getIntentClassifier(speech.language)
        if (classifier != null) {
            val result = classifier.classify(speech.text)
            if (result != null && !result.isEmpty()) {
                return Response.newResponse(result.get(0), speech)
            }
        }
        return null
    }
}
