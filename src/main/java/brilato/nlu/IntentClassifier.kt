/*
 * Deprecated single-intent classifier that returns hypotheses and speech recognition phrases.
 */
package brilato.nlu

@Deprecated("Use MultiIntentClassifier instead")
interface IntentClassifier {
    fun classify(text : String) : List<IntentHyp>
    fun getSpeechRecPhrases() : Collection<String>
}
