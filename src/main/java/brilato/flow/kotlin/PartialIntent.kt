package brilato.flow.kotlin

import brilato.nlu.IntentCandidate

/**
 * Intents that may come before (prefix) or after another intent in the same utterance.
 */
class PartialIntent(val intents: () -> List<IntentCandidate>, val prefix: Boolean)

/**
 * One partial intent, with whether it comes before the other.
 */
data class PartialIntentCandidate(val intent: IntentCandidate, val prefix: Boolean)
