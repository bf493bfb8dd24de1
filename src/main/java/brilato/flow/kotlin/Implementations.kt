/*
 * Builds reusable dialog states for listening, attending, gesturing and asking. Listen, Attend,
 * Gesture and AskDuplex start an asynchronous robot action, keep the returned action id, and react
 * only to monitor or sense events that carry that id. Listen hands final recognition results to
 * handleSpeech, which may translate the text, classifies it (across n-best alternatives when there
 * are several) and runs the Response trigger for the calling states. Ask speaks and then calls
 * Listen as a sub-state. AskDuplex uses Listen as its parent, starts the listen once speech output
 * begins, and passes that listen's id to the parent's handlers through a lambda.
 */
package brilato.flow.kotlin

import brilato.asr.RecognitionType
import brilato.event.EventSystem
import brilato.event.monitors.MonitorAttendEnd
import brilato.event.monitors.MonitorGestureEnd
import brilato.event.monitors.MonitorSpeechStart
import brilato.event.senses.SenseNLUIntent
import brilato.event.senses.SenseSpeech
import brilato.event.senses.SenseSpeechStart
import brilato.gestures.Gesture
import brilato.nlu.InterimResponse
import brilato.nlu.MultiIntentClassifier
import brilato.nlu.MultiIntentHyp
import brilato.nlu.NullIntent
import brilato.nlu.Response
import brilato.records.Location
import brilato.records.User
import brilato.skills.FurhatAPI
import brilato.util.CommonUtils

/**
 * Listen and handleSpeech run handlers under these names, and Listen checks hasTrigger for the
 * interim name, so they must match the names handlers are registered with.
 */
const val ResponseTrigger = "Response"
const val ResponseFailedTrigger = "ResponseFailed"
const val InterimResponseTrigger = "InterimResponse"
const val NoResponseTrigger = "NoResponse"

private val logger = CommonUtils.getLogger("brilato.flow.kotlin.implementations")

/**
 * A state that waits for a response from the user.
 *
 * If a speech recognition result is produced the event will be classified and run as a `Response` trigger.
 *
 * Specialized triggers:
 *    * Response                  --> the classified user response
 *    * InterimResponse           --> (time: Int, event: SenseSpeech)
 *    * NoResponse                --> Silence detected
 *    * ResponseFailed            --> Speech recognition failed
 */
fun Listen(timeout: Int, endSil: Int, maxSpeech: Int, modalContext: Runner? = null, startedListenId: () -> String? = { null }): State {

    // No parent, so the caller's states, not a dialogState of the listen's own, answer the response
    return state(null) {

        // Set on entry, or started by a child state (AskDuplex) that gives its id; speech events
        // carrying another action id belong to a different listen and are ignored.
        var listenEventId : String? = null
        // A value of -1 means no interim result is pending. The poller adds 10 even then, giving
        // 9, 19, … 99, 109, which never pass the modulo-100 check until the next interim event
        // resets the value to 0.
        var lastInterimTime : Int = -1
        var lastInterimEvent : SenseSpeech? = null
        val interimLock = Any()
        var shouldSendStopOnExit = true

        onEntry {

            // The recognition phrases are refreshed from the current intents before the listen
            // starts.
            furhat.setSpeechRecPhrasesFromIntents()

            // Interim results are requested only when some handler for InterimResponse exists, and
            // the same check decides whether the poller thread runs.
            val interimResults = hasTrigger(InterimResponseTrigger)
            listenEventId = FurhatAPI.INSTANCE.listenAsync(timeout, endSil, maxSpeech, Parameters.recognitionAlternatives, interimResults)

            // If we have an interim results handler, just run the poller.
            if (interimResults) {
                runThread {
                    while(true) {
                        Thread.sleep(10)
                        synchronized(interimLock) {
                            // Interim events reset the counter to 0 and each 10 ms tick adds 10,
                            // so the trigger fires at 0, 100, 200 … ms after the latest interim
                            // event. lastInterimEvent is always set under the same lock before the
                            // counter becomes 0, so the !! holds.
                            if (lastInterimTime != -1 && lastInterimTime % 100 == 0) {
                                // The trigger is not run on the poller thread; it is wrapped in a
                                // DelayedRunner and queued as an event on the flow, bound to the
                                // current state instance.
                                val dr = DelayedRunner(this.flow, this.currentStateInstance, true, {
                                    runTrigger(InterimResponseTrigger, InterimResponse(lastInterimTime, lastInterimEvent!!))
                                }, this)
                                this.flow.addEvent(DelayedRunnerEvent(dr))
                            }
                            lastInterimTime += 10
                        }
                    }
                }
            }
        }

        onEvent<SenseSpeech> { it: SenseSpeech ->
            if (it.action == (listenEventId ?: startedListenId())) {
                when(it.type) {
                    RecognitionType.INTERIM -> {
                        synchronized(interimLock) {
                            lastInterimTime = 0
                            lastInterimEvent = it
                        }
                    }
                    // Silence and failure end the state without running Response. The flag is
                    // cleared so onExit does not call stopListening after the recognizer has
                    // already reported an end.
                    RecognitionType.SILENCE -> {
                        runTrigger(NoResponseTrigger, it)
                        shouldSendStopOnExit = false
                        terminate()
                    }
                    RecognitionType.FAILED -> {
                        runTrigger(ResponseFailedTrigger, it)
                        shouldSendStopOnExit = false
                        terminate()
                    }
                    RecognitionType.ABORTED -> {
                        // An aborted recognition that still carries text is handled as a normal
                        // response. An abort with null or empty text only terminates.
                        if (it.text != null && it.text?.length!! > 0) {
                            // Setting -1 stops the interim poller from firing again after a final
                            // result.
                            lastInterimTime = -1
                            shouldSendStopOnExit = false
                            handleSpeech(it, modalContext)
                        }
                        shouldSendStopOnExit = false
                        terminate()
                    }
                    else -> {
                        lastInterimTime = -1
                        shouldSendStopOnExit = false
                        handleSpeech(it, modalContext)
                        terminate()
                    }
                }
            }
        }

        onExit {
            // stopListening is called only when the state is left before a recognition result
            // ended it.
            if (shouldSendStopOnExit) {
                furhat.stopListening()
            }
        }
    }
}

/**
 * Runs the Response trigger with parentDataOnly set to modalContext, so a modal Ask can restrict
 * which handlers answer. It also sends a SenseNLUIntent event for any non-null intent.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal fun TriggerRunner<*>.handleSpeech(event: SenseSpeech, modalContext: Runner? = null) {

    dialogLogger.logUserSpeech(event)
    var text = event.text
    if (Translator.enabled) {
        text = Translator.translateFromSpoken(event.text)
    }

    val lang = if (Translator.enabled) Translator.internalLanguage else event.language

    // The classifier may be null. In that case intent stays null and Response.newResponse receives
    // null.
    val intentClassifier = call(action = { IntentClassifierBuilder.getIntentClassifier(lang) }) as MultiIntentClassifier?

    var intent: MultiIntentHyp? = null
    val alternativesList: MutableList<Triple<MultiIntentHyp, String, Double>> = mutableListOf()

    if (intentClassifier != null) {
        // The n-best path is used only when more than one alternative is configured and returned.
        // Otherwise only the top text is classified.
        if (Parameters.recognitionAlternatives > 1 && event.nbest != null && event.nbest.size > 1) {
            for (hyp in event.nbest) {
                val hypText = if (Translator.enabled) Translator.translateFromSpoken(hyp.text) else hyp.text
                val h = intentClassifier.classify(hypText)
                logger.debug("Utterance '$text' classified as $h")
                if (h.isNotEmpty()) {
                    // A hypothesis's score is its top intent confidence multiplied by its
                    // recognition confidence. For example, 0.9 × 0.5 = 0.45 is kept only if it
                    // reaches intentConfidenceThreshold.
                    val conf = h[0].conf * hyp.conf
                    if (conf >= Parameters.intentConfidenceThreshold) {
                        alternativesList.add(Triple(h[0], hypText, conf))
                    }
                }
            }

            if (alternativesList.isNotEmpty()) {
                if (alternativesList.size > 1) {
                    // Sorting ascending and then reversing puts the highest combined score at
                    // index 0. If no hypothesis passes, intent stays null and text keeps the top
                    // recognition.
                    alternativesList.sortBy {
                        it.third
                    }
                }
                alternativesList.reverse()
                val tmp = alternativesList[0]
                intent = tmp.first
                text = tmp.second
            }
        } else {
            val h = intentClassifier.classify(text)
            logger.debug("Utterance '$text' classified as $h")
            if (h.isNotEmpty()) {
                intent = h[0]
            }
        }
    }


    val response = Response.newResponse(intent, event)
    // The response text is replaced by the chosen hypothesis text, which may be translated.
    response.text = text
    if (Translator.enabled) {
        response.language = Translator.internalLanguage
    }

    // Only a real intent is announced as a SenseNLUIntent. A NullIntent still reaches the Response
    // trigger.
    if (response.intent.intentCandidate !is NullIntent) {
        val senseNLUIntent = SenseNLUIntent.Builder()
            .intent(response.intent.intentCandidate.simpleName)
            .speechID(event.action)
            .text(response.text).buildEvent()
        EventSystem.send(senseNLUIntent)
    }

    //Log the user response
    dialogLogger.logUserResponse(response, this, alternativesList)

    //Run the responses handler
    runTrigger(ResponseTrigger, response, parentDataOnly = modalContext)
}



/**
 * A state that attends a user.
 */
fun Attend(user: User, duration: Int?): State {

    return state {

        // The empty id stays in place until entry. The end condition then matches only this
        // state's own attend action.
        var eventId = ""

        onEntry {
            eventId = FurhatAPI.INSTANCE.attendAsync(user, duration)
        }

        onEvent<MonitorAttendEnd>(cond = { it.action == eventId }) {
            terminate()
        }
    }
}

/**
 * A state that attends a location.
 */
fun Attend(location: Location, duration: Int?): State {

    return state {

        // Works the same as the user variant, but the attend action is started for a location.
        var eventId = ""

        onEntry {
            eventId = FurhatAPI.INSTANCE.attendAsync(location, duration)
        }

        onEvent<MonitorAttendEnd>(cond = { it.action == eventId }) {
            terminate()
        }
    }
}

/**
 * Performs a gesture.
 */
fun Gesture(gesture: Gesture, priority: Int?): State {

    return state {

        // The state terminates only when the MonitorGestureEnd for this gesture's action id
        // arrives.
        var eventId = ""

        onEntry {
            eventId = FurhatAPI.INSTANCE.gestureAsync(gesture, priority)
        }

        onEvent<MonitorGestureEnd>(cond = { it.action == eventId }) {
            terminate()
        }
    }
}


/**
 * This state asks a question and listens for a response.
 *
 * The state asks a question via say(), listens for a response via Listen()
 * and gives the response to the dialog parent state.
 */
fun Ask(utterance: Utterance, timeout: Int, endSil: Int, maxSpeech: Int, modal: Boolean = false, parent: State? = null) : State {

    return state(parent) {

        onEntry {
            // In modal mode this Ask state becomes Listen's modalContext, so the response trigger
            // runs with parentDataOnly set to this state. Ask terminates after the called Listen
            // returns.
            IntentClassifierBuilder.init(this, modal)
            furhat.say(utterance)
            call(Listen(timeout, endSil, maxSpeech, if (modal) this else null))
            terminate()
        }
    }
}

fun AskDuplex(utterance: Utterance, timeout: Int, endSil: Int, maxSpeech: Int) : State {
        // Splits the utterance into parts so that an interrupted duplex ask can continue with the
        // parts that remain.
        return AskDuplex(utterance.partition().toMutableList(), timeout, endSil, maxSpeech)
}

fun AskDuplex(utteranceParts : MutableList<UtterancePart>, timeout: Int, endSil: Int, maxSpeech: Int) : State {

    // The Listen parent only supplies the speech handlers; the actual listen is started once
    // speech output begins, and its id is the one they accept.
    var listenId: String? = null
    // The lambda reads listenId when each speech event arrives. It therefore sees the id assigned
    // later in the MonitorSpeechStart handler.
    return state(Listen(0, 0, 0) { listenId }) {

        // Only the first MonitorSpeechStart starts a listen, even if speech output reports more
        // than one start.
        var speechStarted = false

        onEntry {
            furhat.setSpeechRecPhrasesFromIntents()

            val state = furhat.sayState(utteranceParts, includeInHistory = false, barge_in = false, full_duplex = true)
            call(state)
        }

        onEvent<MonitorSpeechStart>(instant = true) {
            if (!speechStarted) {
                speechStarted = true

                val interimResults = this.hasTrigger(InterimResponseTrigger)
                // The listen timeout is extended by the speech length so it covers the time the
                // robot is talking. For example, a timeout of 8000 with a length of 3000 gives
                // 11000.
                listenId = FurhatAPI.INSTANCE.listenAsync(timeout + it.length, endSil, maxSpeech, Parameters.recognitionAlternatives, interimResults)
            }
        }

        onEvent<SenseSpeechStart> {
            // sayState was started with barge_in false, so user speech stops the robot's speech
            // here instead.
            furhat.stopSpeaking()
        }

        onResponse(NullIntent) {
            // utteranceParts is the same mutable list passed on to sayState, so whatever it still
            // holds decides whether the duplex ask restarts with the remaining parts.
            if (utteranceParts.isNotEmpty()) {
                goto(AskDuplex(utteranceParts, timeout, endSil, maxSpeech))
            }
            propagate()
        }
    }
}
