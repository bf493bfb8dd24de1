package brilato.flow.kotlin

import brilato.event.senses.SenseSpeech
import brilato.nlu.IntentCandidate
import brilato.nlu.InterimResponse
import brilato.nlu.Response

/**
 * Runs when the user's speech has been classified; the response carries the intent (NullIntent when
 * none matched).
 */
fun StateBuilder.onResponse(instant: Boolean = false,
                            priority: Boolean = false,
                            cond: Runner.(Response<*>) -> Boolean = { true },
                            trigger: TriggerRunner<*>.(Response<*>) -> Unit) {
    // No intent is added here. The trigger runs on any response whose cond holds, whatever intents
    // the other triggers listen for.
    addTrigger(ResponseTrigger, Trigger(trigger, instant, priority, cond))
}

/**
 * Listens for the intent and runs when the response has it.
 */
fun StateBuilder.onResponse(intent: IntentCandidate,
                            instant: Boolean = false,
                            priority: Boolean = false,
                            cond: Runner.(Response<*>) -> Boolean = { true },
                            trigger: TriggerRunner<*>.(Response<*>) -> Unit) {
    // The intent joins those that listen() collects for this state.
    addIntent(intent)
    // Compared by name: an intent with entities comes back as a new instance of its class.
    addTrigger(ResponseTrigger, Trigger(trigger, instant, priority) { it.intent.intentCandidate.intentName == intent.intentName && cond(it) })
}

/**
 * Listens for the intents that the function gives at each listen and runs on every response.
 */
fun StateBuilder.onResponse(intents: () -> List<IntentCandidate>,
                            instant: Boolean = false,
                            priority: Boolean = false,
                            cond: Runner.(Response<*>) -> Boolean = { true },
                            trigger: TriggerRunner<*>.(Response<*>) -> Unit) {
    // The function itself is kept, so the intents can change from one listen to the next.
    addIntents(intents)
    // There is no intent check: the trigger runs on every response whose cond holds, including
    // intents not given by the function.
    addTrigger(ResponseTrigger, Trigger(trigger, instant, priority, cond))
}

/**
 * Runs when the user said nothing before listening timed out.
 */
fun StateBuilder.onNoResponse(instant: Boolean = false,
                              priority: Boolean = false,
                              cond: Runner.(SenseSpeech) -> Boolean = { true },
                              trigger: TriggerRunner<*>.(SenseSpeech) -> Unit) {
    addTrigger(NoResponseTrigger, Trigger(trigger, instant, priority, cond))
}

/**
 * Runs when speech recognition failed.
 */
fun StateBuilder.onResponseFailed(instant: Boolean = false,
                                  priority: Boolean = false,
                                  cond: Runner.(SenseSpeech) -> Boolean = { true },
                                  trigger: TriggerRunner<*>.(SenseSpeech) -> Unit) {
    addTrigger(ResponseFailedTrigger, Trigger(trigger, instant, priority, cond))
}

/**
 * Runs while the user is still speaking, with the recognition so far; by default in place, so that
 * listening goes on.
 */
fun StateBuilder.onInterimResponse(instant: Boolean = true,
                                   priority: Boolean = false,
                                   cond: Runner.(InterimResponse) -> Boolean = { true },
                                   trigger: TriggerRunner<*>.(InterimResponse) -> Unit) {
    // Instant by default, so the trigger runs in place without leaving the state.
    addTrigger(InterimResponseTrigger, Trigger(trigger, instant, priority, cond))
}
