/*
 * Snippet keeps an ordered list of steps and answers two questions: which user intents can open
 * it, and what plan follows from a given user input. Both methods skip a leading robot utterance
 * whose context the dialog history matches, so the user step is read at index 0 or 1.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate

/**
 * The immutable representation of a snippet.
 *
 * A Snippet is a grouping of utterances representing a mini-dialogue.
 */
class Snippet(val steps: List<Step>, val snippetsBuilder: SnippetsBuilder) {

    val topic get() = snippetsBuilder.topic

    fun initialUserIntents(history: DialogHistory) : List<IntentCandidate> {
        var i = 0
        // For steps [RobotUtterance, UserStep] with a matching history, i becomes 1 and the
        // UserStep is used.
        if (steps.getOrNull(0) is RobotUtterance && history.matchContext(steps[0] as RobotUtterance)) {
            i++
        }
        val step0 = steps.getOrNull(i)
        return if (step0 is UserStep) {
             // Utterances without an intent are dropped; a non-user step yields an empty list.
             step0.utterances.mapNotNull { it.intent }
        } else {
            listOf()
        }
    }

    fun makePlan(history: DialogHistory, userIntent: IntentCandidate? = null, userLabel: UserLabel? = null): Pair<UserUtterance, Plan>? {
        var i = 0
        if (steps.getOrNull(0) is RobotUtterance && history.matchContext(steps[0] as RobotUtterance)) {
            i++
        }
        val step0 = steps.getOrNull(i)
        if (step0 is UserStep) {
            step0.utterances.forEach {
                // The first utterance matching by intent name or by label wins; no match returns
                // null.
                if ((userIntent != null && it.intent?.intentName == userIntent.intentName) || (userLabel != null && it.label == userLabel)) {
                    val plan = Plan(steps, snippetsBuilder.topic, i)
                    plan.popNextUserUtterance(userIntent, userLabel)
                    return Pair(it, plan)
                }
            }
        }
        return null
    }
}
