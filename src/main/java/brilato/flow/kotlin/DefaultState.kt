/*
 * Defines a parentless fallback state that answers unrecognized, unheard and failed user responses
 * with a spoken apology, then re-enters the current state.
 */
package brilato.flow.kotlin

import brilato.locale.Locale
import brilato.nlu.NullIntent

val dialogState: State = state(null) {

    // These counters select the repeat phrasing from the second miss on; for example, nomatch 1
    // gives the plain line and nomatch 2 the repeat line.
    var noinput = 0
    var nomatch = 0

    onResponse(cond = { it.intent == NullIntent }) {
        nomatch++
        furhat.say {
            if (nomatch > 1) {
                +Locale.output.DID_NOT_UNDERSTAND_REPEAT
            } else {
                +Locale.output.DID_NOT_UNDERSTAND
            }
        }
        reentry()
    }

    onNoResponse {
        noinput++
        furhat.say {
            if (noinput > 1) {
                +Locale.output.DID_NOT_HEAR_REPEAT
            } else {
                +Locale.output.DID_NOT_HEAR
            }
        }
        reentry()
    }

    onResponseFailed {
        furhat.say {
            +Locale.output.SPEECH_RECOGNIZER_ERROR
        }
        reentry()
    }

}
