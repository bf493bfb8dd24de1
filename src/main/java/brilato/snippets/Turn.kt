/*
 * Robot utterances of a turn; repeated keeps only the last one.
 */
package brilato.snippets

import brilato.flow.kotlin.Utterance

class Turn(val robotUtterances: List<Utterance>, val lastType: UtteranceType) {
    fun repeated() = Turn(robotUtterances.drop(robotUtterances.size - 1), lastType)
}
