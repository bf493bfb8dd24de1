package brilato.flow.kotlin

import brilato.nlu.MultiIntentCandidate
import brilato.nlu.MultiIntentClassifier
import brilato.nlu.MultiIntentClassifierFactory
import brilato.util.Language

/**
 * Builds the intent classifier for the intents that the current states listen for.
 */
object IntentClassifierBuilder {

    private var intents: List<MultiIntentCandidate> = listOf()

    fun getIntentClassifier(lang: Language): MultiIntentClassifier? =
            if (intents.isEmpty()) null else MultiIntentClassifierFactory.default.getClassifier(intents, lang)
}
