package brilato.flow.kotlin

import brilato.event.actions.ActionListen
import brilato.event.actions.ActionListenStop
import brilato.event.actions.ActionSpeech
import brilato.event.monitors.MonitorSpeechEnd
import brilato.event.monitors.MonitorSpeechMark
import brilato.event.monitors.MonitorSpeechStart
import brilato.gestures.Gesture
import brilato.records.Location
import brilato.records.User
import brilato.skills.FurhatAPI

/**
 * The robot, as the states of a flow use it: each call runs in the flow of the runner.
 */
class Furhat(private val runner: FlowControlRunner) {

    fun say(text: String) = say(utterance { +text })

    fun say(utterance: Utterance) {
        // call runs the Say state in this flow, so say returns only when the whole utterance has
        // been spoken.
        runner.call(sayState(utterance.partition().toMutableList()))
    }

    fun say(definition: UtteranceBuilder.() -> Unit) = say(utterance(definition))

    /**
     * A state that speaks the parts one at a time and ends when the last one has been spoken. The
     * behaviours of a text run on its speech marks, in order. With full_duplex the given list is
     * consumed, so that a caller can go on with the parts that are left.
     */
    fun sayState(parts: MutableList<UtterancePart>, includeInHistory: Boolean = true, barge_in: Boolean = false, full_duplex: Boolean = false): State {
        // Without full_duplex the parts are copied, so the caller's list is left whole.
        val remaining = if (full_duplex) parts else parts.toMutableList()
        return state(null, "Say") {
            var speechId: String? = null
            var start: MonitorSpeechStart? = null
            var behaviors: List<BehaviorUtterancePart> = listOf()
            var mark = 0

            // Each speech action has a new id, and the monitors below match on it, so events of
            // earlier speech are ignored. mark restarts at 0 for each text.
            fun speak(builder: ActionSpeech.Builder) {
                val action = builder.abort(barge_in).buildEvent()
                speechId = action.event_id
                start = null
                mark = 0
                runner.send(action)
            }

            fun next(runner: FlowControlRunner) {
                // Behavior parts run at once, in order, up to the next part that speaks. With no
                // parts left the state ends.
                while (remaining.isNotEmpty()) {
                    when (val part = remaining.removeAt(0)) {
                        is TextWithBehaviorsUtterancePart -> {
                            val text = if (Translator.enabled) Translator.translateToSpoken(part.text) else part.text
                            behaviors = part.behaviors
                            // Without a voice transform, the text is spoken as it is.
                            speak(ActionSpeech.Builder().text(FurhatAPI.INSTANCE.voice?.transform(text) ?: text))
                            return
                        }
                        is Audio -> {
                            behaviors = listOf()
                            speak(ActionSpeech.Builder().audio(part.url).text(part.text).speech(part.speech))
                            return
                        }
                        is FutureUtterancePart -> {
                            behaviors = listOf()
                            // get() waits here until the text has been computed.
                            speak(ActionSpeech.Builder().text(part.task.get()))
                            return
                        }
                        is BlockingBehaviorUtterancePart -> part.behavior(runner)
                        is BehaviorUtterancePart -> part.behaviors.forEach { it(runner) }
                    }
                }
                // Terminating returns from runner.call in say.
                runner.terminate()
            }

            onEntry { next(this) }

            // The start is kept so that the speech can be logged at its end. propagate() lets
            // later triggers get the start too.
            onEvent<MonitorSpeechStart>(cond = { it.action == speechId }) { start = it; propagate() }

            onEvent<MonitorSpeechMark>(cond = { it.action == speechId }) {
                // The n-th mark runs the n-th behavior part of the text; marks beyond the list do
                // nothing.
                behaviors.getOrNull(mark++)?.behaviors?.forEach { it(this) }
            }

            onEvent<MonitorSpeechEnd>(cond = { it.action == speechId }) { end ->
                start?.let { if (includeInHistory) dialogLogger.logRobotSpeech(it, end, this) }
                next(this)
            }
        }
    }

    /**
     * Listens for the intents of the current states; the answer runs the Response, NoResponse or
     * ResponseFailed triggers.
     */
    fun listen(timeout: Int = ActionListen.DEFAULT_NOSPEECHTIMEOUT,
               endSil: Int = ActionListen.DEFAULT_ENDSILTIMEOUT,
               maxSpeech: Int = ActionListen.DEFAULT_MAXSPEECHTIMEOUT) {
        // The intents are collected from the current states before listening, so the classifier
        // matches what the states now listen for.
        IntentClassifierBuilder.init(runner, false)
        runner.call(Listen(timeout, endSil, maxSpeech))
    }

    fun stopListening() = runner.send(ActionListenStop.Builder().buildEvent())

    fun stopSpeaking() = FurhatAPI.INSTANCE.stopSpeaking("")

    fun setSpeechRecPhrasesFromIntents() {
        // Only the first input language is used. With no intents, the phrases are set to an empty
        // list.
        val classifier = IntentClassifierBuilder.getIntentClassifier(FurhatAPI.INSTANCE.inputLanguages[0])
        FurhatAPI.INSTANCE.setSpeechRecPhrases(classifier?.getSpeechRecPhrases() ?: listOf())
    }

    /**
     * Makes the gesture; unless async, waits until it has ended.
     */
    fun gesture(gesture: Gesture, async: Boolean = true, priority: Int? = null) {
        if (async) FurhatAPI.INSTANCE.gestureAsync(gesture, priority ?: gesture.defaultPriority)
        else runner.call(Gesture(gesture, priority ?: gesture.defaultPriority))
    }

    /**
     * Looks at the user; unless async, waits until the robot has turned to them.
     */
    fun attend(user: User, async: Boolean = true) {
        if (async) FurhatAPI.INSTANCE.attendAsync(user) else runner.call(Attend(user, null))
    }

    fun attend(location: Location, async: Boolean = true) {
        if (async) FurhatAPI.INSTANCE.attendAsync(location) else runner.call(Attend(location, null))
    }

    fun glance(location: Location, duration: Int) {
        FurhatAPI.INSTANCE.attendAsync(location, duration)
    }

    fun glance(user: User, duration: Int) {
        FurhatAPI.INSTANCE.attendAsync(user, duration)
    }
}

val FlowControlRunner.furhat: Furhat
    get() = Furhat(this)
