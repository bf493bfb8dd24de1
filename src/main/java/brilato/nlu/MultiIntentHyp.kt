package brilato.nlu

/**
 * A classification: the intents found, with the confidence, precision and recall of the match.
 */
class MultiIntentHyp(val conf: Double, val precision: Double, val recall: Double, val intents: List<IntentInstance>) {
    /**
     * Lists every field, including the full intents list, so a logged hypothesis can be read
     * without a debugger.
     */
    override fun toString() = "MultiIntentHyp(conf=$conf, precision=$precision, recall=$recall, intents=$intents)"
}
