/*
 * Keeps the dialog as a newest-first list of user and robot entries, plus the labels of robot
 * utterances since the last non-sub turn, for conditions and context matching.
 */
package brilato.snippets

import brilato.flow.kotlin.Utterance

class DialogHistory {

    val utterances: MutableList<HistoryUtterance> = mutableListOf()
    val robotContext: MutableList<RobotLabel> = mutableListOf()

    fun addUser(text: String, intentHyp: Any) {
        utterances.add(0, UserHistoryUtterance(text, intentHyp))
    }

    fun addRobot(label: RobotLabel, robotUtterance: RobotUtterance, speechUtterance: Utterance) {
        utterances.add(0, RobotHistoryUtterance(label, robotUtterance, speechUtterance))
        robotContext.add(label)
    }

    fun robotUtterances() = utterances.asSequence().filterIsInstance<RobotHistoryUtterance>().iterator()

    /**
     * Skips leading user entries, then collects robot entries until the next non-robot entry,
     * giving the latest robot turn.
     */
    fun lastRobotTurn() = utterances.dropWhile { it is UserHistoryUtterance }.takeWhile { it is RobotHistoryUtterance }.map { it as RobotHistoryUtterance }

    fun matchContext(utt: RobotUtterance): Boolean {
        // With a context type, only the most recent robot utterance's type counts; otherwise the
        // label must appear in the current turn's context.
        return if (utt.contextType != null) {
            robotUtterances().hasNext() && robotUtterances().next().robotUtterance.type == utt.contextType
        } else if (utt.label != null) {
            robotContext.any { it == utt.label }
        } else false
    }

    fun getRepetition(i: Int): RobotUtterance? {
        // Index 0 is the most recent robot utterance; out of range gives null.
        return robotUtterances().asSequence().toList().getOrNull(i)?.robotUtterance
    }

    fun newRobotTurn(subTurn: Boolean) {
        if (!subTurn) robotContext.clear()
    }

    fun prettyPrint() {
        for (utt in utterances.reversed()) {
            println(utt)
        }
    }

    fun clear() {
        utterances.clear()
        robotContext.clear()
    }

}
