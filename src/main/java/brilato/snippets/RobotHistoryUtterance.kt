package brilato.snippets

import brilato.flow.kotlin.Utterance

/**
 * Internal helper class to keep track of robot utterances.
 */
class RobotHistoryUtterance(
        val label: RobotLabel,
        val robotUtterance: RobotUtterance,
        val speechUtterance: Utterance) : HistoryUtterance() {
    override fun toString(): String {
        // Shows the spoken text followed by the label name in parentheses.
        return "  R: ${speechUtterance.toText()} ($label)"
    }
}
