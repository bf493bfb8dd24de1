package brilato.flow.kotlin

import brilato.nlu.IntentCandidate
import brilato.nlu.MultiIntentCandidate
import brilato.nlu.MultiIntentClassifier
import brilato.nlu.MultiIntentClassifierFactory
import brilato.skills.FurhatAPI
import brilato.util.CommonUtils
import brilato.util.Language

/**
 * Builds the intent classifier for the intents that the current states listen for.
 */
object IntentClassifierBuilder {

    private val logger = CommonUtils.getLogger(IntentClassifierBuilder::class.java)

    private var intents: List<MultiIntentCandidate> = listOf()

    /**
     * Prepares the intents for the input languages, so that the first classification does not wait for it.
     */
    fun preload(intents: List<IntentCandidate>) {
        for (lang in FurhatAPI.INSTANCE.inputLanguages) {
            intents.forEach {
                try {
                    // A failing intent is logged, and the rest are still preloaded.
                    it.preload(lang)
                } catch (e: Exception) {
                    logger.warn("Could not preload ${it.intentName}: ${e.message}")
                }
            }
        }
    }

    /**
     * Collects the intents of the runner's states, and of the runners around it unless modal. A partial
     * intent is also combined with each of them, before or after it.
     */
    fun init(runner: FlowControlRunner, modal: Boolean) {
        // toList walks from this runner out to the flow's first state.
        val runners = if (modal) listOf<Runner>(runner) else runner.toList()
        // distinctBy keeps the first of each name, so inner runners win over outer ones.
        val full = runners.flatMap { it.currentStateInstance.collectIntents() }.distinctBy { it.intentName }
        val partial = runners.flatMap { it.currentStateInstance.collectPartialIntents() }.distinctBy { it.intent.intentName }
        // Example: full intents A and B with prefix P give A, B, [P, A] and [P, B]. A suffix P
        // gives [A, P] and [B, P]. Without full intents, partial intents add nothing.
        intents = full + partial.flatMap { p ->
            full.map { MultiIntentCandidate(if (p.prefix) listOf(p.intent) + it.candidates else it.candidates + p.intent) }
        }
    }

    /**
     * Null when no intents were collected; callers must handle no classifier.
     */
    fun getIntentClassifier(lang: Language): MultiIntentClassifier? =
            if (intents.isEmpty()) null else MultiIntentClassifierFactory.default.getClassifier(intents, lang)
}
