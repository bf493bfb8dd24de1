/*
 * Holds a queue of steps and walks it turn by turn. nextTurn drains robot steps into the
 * utterances to say. It leaves the next user step at the head, where nextUserIntents and
 * popNextUserUtterance inspect and consume it. A matched user utterance splices its branch steps
 * in front of the rest of the queue.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate
import java.util.LinkedList
import java.util.Queue

class Plan(steps: List<Step>, val topic: Topic? , skip:Int=0) {
    var steps: Queue<Step> = LinkedList(steps)

    /**
     * Drops the first skip steps; a skip larger than the list just empties the queue.
     */
    init {
        (0 until skip).forEach {
            this.steps.poll()
        }
    }


    val isActive: Boolean
        get() = steps.isNotEmpty()

    fun nextTurn(runner: SnippetRunner): List<RobotUtterance> {
        var step: Step? = steps.poll()
        val robotUtts = mutableListOf<RobotUtterance>()
        while (step is RobotStep) {
            val (robotUtterances, rest) = step.getUtterances(runner)

            // Steps returned alongside the utterances run before the rest of the queue.
            steps = LinkedList(rest + steps)
            if (robotUtterances.isNotEmpty()) {
                for (robotUtterance in robotUtterances) {
                    if (robotUtterance.checkConditions(runner)) {
                        robotUtts.add(robotUtterance)
                    } else {
                        // A failed condition ends the plan: the queue is cleared, but utterances
                        // already collected are still returned.
                        step = null
                        steps.clear()
                        break
                    }
                }
            }
            step = steps.poll()
        }

        // The first non-robot step was already polled off, so it is pushed back to the head.
        if (step != null) {
            steps= LinkedList(listOf(step) + steps)
        }

        // Trailing Bridge utterances are dropped, e.g. [Request, Bridge, Bridge] becomes
        // [Request].
        while (!robotUtts.isEmpty() && robotUtts[robotUtts.size-1].type == UtteranceType.Bridge) {
            robotUtts.removeAt(robotUtts.size-1)
        }

        if (robotUtts.isEmpty()) {
            throw (NoRobotUtteranceFound())
        }
        return robotUtts
    }

    /**
     * Returns the current user utterance intents.
     */
    fun nextUserIntents(): MutableList<IntentCandidate> {
        val result = mutableListOf<IntentCandidate>()
        val step = steps.peek()
        if (step is UserStep) {
            for (utt in step.utterances) {
                utt.intent?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Picks the first utterance, in order, that is labelled Anything, has the given intent name or
     * has the given label.
     */
    fun popNextUserUtterance(intent: IntentCandidate? = null, label: UserLabel? = null): UserUtterance? {
        val next = steps.peek()
        var result: UserUtterance? = null
        if (next is UserStep) {
            for (utt in next.utterances) {
                if (utt.label === Anything) {
                    result = utt
                    break
                } else if (intent != null && utt.intent?.intentName == intent.intentName) {
                    result = utt
                    break
                } else if (label != null && utt.label === label) {
                    result = utt
                    break
                }
            }

            if (result != null) {
                // A match pops the user step and puts its branch, if any, first.
                if (result.branch != null) {
                    steps.poll()
                    steps = LinkedList(result.branch!! + steps)
                } else {
                    steps.poll()
                }
            }
        }
        return result
    }

    override fun toString(): String {
        return steps.toString()
    }

    /**
     * True for an empty queue or when every step is a robot step yielding no Request or Proceed
     * utterances and no follow-up steps.
     */
    fun isSub(runner: SnippetRunner): Boolean {
        for (step in steps) {
            if (step !is RobotStep) {
            return false
            }
            val (robotUtts, rest) = step.getUtterances(runner)
            if (!robotUtts.all { it.type != UtteranceType.Request && it.type != UtteranceType.Proceed } || rest.isNotEmpty()) {
                return false
            }
        }
        return true
    }

}
