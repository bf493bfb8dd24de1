/*
 * Resets the robot to a neutral baseline and drives its idle face activity. setDefault stops
 * speech and listening, sends attend, gaze, LED and zero-pose gesture events, then installs a
 * microexpression built from facial fluctuation, eye jitter and blinking, and sets the
 * speech-recognition phrases. A separate flow reacts to speech prominence and to user speech start
 * by playing a random gesture from one of two mutable lists. Furhat extension properties give
 * access to those same lists.
 */
package brilato.autobehavior

import brilato.event.EventSystem
import brilato.event.actions.ActionAttend
import brilato.event.actions.ActionGaze
import brilato.event.actions.ActionGesture
import brilato.event.actions.ActionListenStop
import brilato.event.actions.ActionSetSolidLED
import brilato.event.monitors.MonitorSpeechProminence
import brilato.event.senses.SenseSpeechStart
import brilato.flow.kotlin.Flow
import brilato.flow.kotlin.Furhat
import brilato.flow.kotlin.State
import brilato.flow.kotlin.furhat
import brilato.flow.kotlin.state
import brilato.gestures.BasicParams
import brilato.gestures.Gesture
import brilato.gestures.Gestures
import brilato.gestures.defineGesture
import brilato.records.Location
import brilato.skills.FurhatAPI
import brilato.util.random

/**
 * Adds default settings to Furhat, default automatic behaviors, etc.
 */
fun Furhat.setDefault() {
    // Fully qualified so the call targets the top-level function rather than this extension.
    brilato.autobehavior.setDefault()
}

fun setDefault() {
    FurhatAPI.INSTANCE.stopSpeaking("")
    EventSystem.send(ActionListenStop.Builder().action("").buildEvent())
    EventSystem.send(ActionAttend.Builder().buildEvent())
    EventSystem.send(ActionGaze.Builder().location(Location(0, 0, 1)).mode(ActionGaze.Mode.DEFAULT).buildEvent())
    EventSystem.send(ActionSetSolidLED.Builder().buildEvent())
    // Priority 10 plays the gesture below, which moves every basic parameter toward 0.0.
    EventSystem.send(ActionGesture.Builder().gesture(defaultGesture).priority(10).buildEvent())
    setDefaultMicroexpression()
    FurhatAPI.INSTANCE.setSpeechRecPhrases(listOf(""))
}

/**
 * A single frame spanning 0.0 to 0.5 that pairs every BasicParams value with 0.0.
 */
private val defaultGesture = defineGesture {
    frame(0.0, 0.5) {
        BasicParams.values().forEach {
            it to 0.0
        }
    }
}

/**
 * Sets the default microexpression, where blinking, facial movements
 * and eye movements can each be turned off
 */
fun setDefaultMicroexpression(blinking: Boolean = true, facialMovements: Boolean = true,
                              eyeMovements: Boolean = true) {
    // Each flag adds its own block, so passing all false installs a microexpression with nothing
    // added.
    FurhatAPI.INSTANCE.setMicroexpression(defineMicroexpression {
        if(facialMovements) {
            defaultFacialMovement()
        }
        if(eyeMovements) {
            defaultEyeMovement()
        }
        if(blinking) {
            defaultBlinking()
        }
    })
}

fun Furhat.setDefaultMicroexpression(blinking: Boolean = true, facialMovements: Boolean = true,
                                     eyeMovements: Boolean = true) {
    brilato.autobehavior.setDefaultMicroexpression(blinking, facialMovements, eyeMovements)
}

/**
 * Same content as setDefaultMicroexpression with every flag true, built once when the file is
 * loaded.
 */
val DEFAULT_MICRO_EXPRESSION: Microexpression = defineMicroexpression {
    defaultFacialMovement()
    defaultEyeMovement()
    defaultBlinking()
}

fun Microexpression.defaultFacialMovement() {
    // The two brow parameters share one fluctuation call, while smile and sad each get their own
    // call with identical settings.
    fluctuate(0.025, 0.06, 0.12,
            BasicParams.BROW_UP_LEFT, BasicParams.BROW_UP_RIGHT)
    fluctuate(0.025, 0.2, 0.5, BasicParams.SMILE_CLOSED)
    fluctuate(0.025, 0.2, 0.5, BasicParams.EXPR_SAD)
}

fun Microexpression.defaultEyeMovement() {
    // On each repetition in the 200..400 range, gaze pan and tilt are each adjusted within
    // -3.0..3.0.
    repeat(200..400) {
        adjust(-3.0..3.0, BasicParams.GAZE_PAN)
        adjust(-3.0..3.0, BasicParams.GAZE_TILT)
    }
}

fun Microexpression.defaultBlinking() {
    repeat(2000..8000, Gestures.blink)
}

/**
 * Runs FacialReactions on a new flow without blocking the caller.
 */
fun startFacialReactions() {
    val flow = Flow("FacialReactions")
    flow.runAsync(FacialReactions)
}

val FacialReactions: State = state(null, "Facial Reactions") {

    onEvent<MonitorSpeechProminence> {
        // If random() yields null, for example for a list that was set empty, the ?.let skips the
        // gesture.
        prominenceGesture.random()?.let { furhat.gesture(it) }
    }

    onEvent<SenseSpeechStart> {
        userSpeechStartGesture.random()?.let { furhat.gesture(it) }
    }

}

/**
 * Read on every event, so replacing this list changes what FacialReactions plays from the next
 * event on.
 */
var prominenceGesture: List<Gesture> = listOf(Gestures.browRaise)

var userSpeechStartGesture: List<Gesture> = listOf(Gestures.smile)

/**
 * Has no storage of its own, so every Furhat instance reads and writes the same package-level
 * list.
 */
var Furhat.prominenceGesture: List<Gesture>
    get() = brilato.autobehavior.prominenceGesture
    set(value) {brilato.autobehavior.prominenceGesture = value}

var Furhat.userSpeechStartGesture: List<Gesture>
    get() = brilato.autobehavior.userSpeechStartGesture
    set(value) {brilato.autobehavior.userSpeechStartGesture = value}
