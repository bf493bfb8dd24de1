/*
 * User history entry; toString prints an IntentCandidate's intent string, otherwise the hypothesis
 * itself.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate

class UserHistoryUtterance(val text: String, val intentHyp: Any) : HistoryUtterance() {
    override fun toString(): String {
        return "  U: $text (${if (intentHyp is IntentCandidate) intentHyp.getIntentString() else intentHyp})"
    }
}
