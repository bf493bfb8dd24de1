package brilato.nlu

/**
 * Intents that are classified together, such as a greeting followed by a question.
 */
class MultiIntentCandidate @JvmOverloads constructor(val candidates: List<IntentCandidate>, val combined: Boolean = true) {
    /**
     * Joined in list order, so candidates Greet then Ask give "Greet+Ask", and Ask then Greet give
     * "Ask+Greet".
     */
    val intentName: String = candidates.joinToString("+") { it.intentName }
}
