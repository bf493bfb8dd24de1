/*
 * Runs a SnippetRunner as dialogue states: each Turn the runner returns has its robot utterances
 * spoken, then the state listens or ends depending on the turn's last utterance type. SnippetState
 * handles the whole exchange itself, ending when the runner returns no turn or a Terminate one.
 * SnippetFallbackState instead calls a SnippetFallbackTurn sub-state for each turn, and NullIntent
 * responses are propagated up rather than given to the runner.
 */
package brilato.snippets

import brilato.flow.kotlin.*
import brilato.flow.kotlin.Utterance
import brilato.nlu.NullIntent

/**
 * Listen timeout used when the last robot utterance is a Request; ResponseTimeout applies after
 * any other non-terminating type.
 */
var RequestTimeout = 6000

var ResponseTimeout = 2000


fun SnippetState(snippets: SnippetsCollection) = SnippetState(SnippetRunner(snippets))

fun SnippetState(snippetRunner: SnippetRunner): State {
    return state(null) {
        onEvent<TakeTurn> {
            val turn = it.turn
            if (turn != null) {
                for (utt in turn.robotUtterances) {
                    furhat.say(utt)
                }
                // A Terminate type ends the state once its utterances are spoken; otherwise the
                // robot keeps listening for the user's reply.
                if (turn.lastType == UtteranceType.Terminate) {
                    raise(TerminateSnippetState())
                } else {
                    furhat.listen(if (turn.lastType == UtteranceType.Request) RequestTimeout else ResponseTimeout)
                }
            } else {
                raise(TerminateSnippetState())
            }
        }

        onEvent<TakeInitiative>() { raise(TakeTurn(snippetRunner.takeInitiative(it.label))) }

        onResponse({ snippetRunner.userIntents }) {
            val turn = snippetRunner.respond(it.text, it.intent)
            raise(TakeTurn(turn))
        }

        onNoResponse {
            // Silence is passed to the runner as the text "NO RESPONSE" with NoInput, so the
            // runner picks the next turn as for any answer.
            val turn = snippetRunner.respond("NO RESPONSE", NoInput)
            raise(TakeTurn(turn))
        }

        onEvent<TerminateSnippetState> {
            terminate()
        }
    }
}

// Runs each snippet turn in a SnippetFallbackTurn sub-state and re-enters afterwards;
// null intents are propagated up.
fun SnippetFallbackState(snippets: SnippetsCollection) = SnippetFallbackState(SnippetRunner(snippets))

fun SnippetFallbackState(snippetRunner: SnippetRunner): State {
    return state {
        onEvent<TakeInitiative> {
            // call waits until the sub-state terminates; only then is "So" said and this state
            // re-entered.
            call(SnippetFallbackTurn(snippetRunner, snippetRunner.takeInitiative(it.label)))
            furhat.say("So")
            reentry()
        }

        onResponse({ snippetRunner.userIntents }) {
            // Null intents are propagated up
            if (it.intent == NullIntent) {
                propagate()
            } else {
                call(SnippetFallbackTurn(snippetRunner, snippetRunner.respond(it.text, it.intent)))
                furhat.say("So")
                reentry()
            }
        }
    }
}


/**
 * A simple state for running a snippet turn, see SnippetRunner.respond().
 **/
fun SnippetFallbackTurn(snippetRunner: SnippetRunner, initialTurn: Turn?): State {
    return state {
        // Holds the last robot utterance spoken, so that re-entry repeats it before listening
        // again.
        var lastUtt: Utterance? = null
        onEntry {
            raise(TakeTurn(initialTurn))
        }
        onReentry {
            if (lastUtt != null) {
                furhat.say(lastUtt!!)
            }
            furhat.listen()
        }

        onEvent<TakeTurn> {
            // Simply speak initial robot utterances
            val turn = it.turn
            // No turn => terminate
            if (turn == null) {
                terminate()
            } else {
                for (utt in turn.robotUtterances) {
                    furhat.say(utt)
                    lastUtt = utt
                }
                // Only a Request keeps this sub-state listening; any other type ends it and
                // control returns to the caller.
                when (turn.lastType) {
                    UtteranceType.Request -> {
                        furhat.listen()
                    }
                    else     -> terminate()
                }
            }
        }

        onResponse({ snippetRunner.userIntents }) {
            // Null intents are propagated up
            if (it.intent == NullIntent) {
                propagate()
            } else {
                val turn = snippetRunner.respond(it.text, it.intent)
                raise(TakeTurn(turn))
            }
        }
    }
}
