package brilato.flow.kotlin

import brilato.flow.kotlin.voice.Voice
import brilato.gestures.Gesture
import brilato.records.Location
import brilato.records.User
import brilato.skills.FurhatAPI
import brilato.skills.UserManager

import java.util.concurrent.TimeUnit

/**
 * Allows Furhat to build utterances and behavior using common idioms
 */
@FlowDefinitionMarker
class UtteranceBuilder {
    val parts: MutableList<UtteranceBuilderPart> = mutableListOf()

    /**
     * Read on each access, so it follows whichever user is current at that moment.
     */
    val user: User
        get() = users.current

    val users: UserManager
        get() = UserManager

    val voice: Voice
        get() = FurhatAPI.INSTANCE.voice

    /**
     * Builds an utterance with the given content.
     */
    val utterance: Utterance
        get() = Utterance(parts)

    constructor()

    /**
     * Builds an utterance with the given definition.
     */
    constructor(definition: UtteranceBuilder.() -> Unit) {
        // The definition runs with this builder as receiver, so every unary plus inside it appends
        // to this builder's parts in call order.
        this.definition()
    }

    /**
     * Includes another utterance with the given definition.
     */
    fun include(builder: UtteranceBuilder.() -> Unit) {
        // Runs in place on this builder, so the included parts join the current sequence with no
        // wrapping part.
        builder()
    }

    // ----> Combinators

    operator fun List<String>.unaryPlus() {
        if (this.isNotEmpty()) {
            // An empty list adds nothing, so no random part ever has zero alternatives; each
            // string becomes its own text branch.
            parts += RandomUtterancePart(this.map { TextUtterancePart(it) })
        }
    }

    /**
     * Adds the string as text to be spoken.
     */
    operator fun String.unaryPlus() {
        parts += TextUtterancePart(this)
    }

    /**
     * Adds the gesture to the utterance as a behavior.
     */
    operator fun Gesture.unaryPlus() {
        +behavior { furhat.gesture(this@unaryPlus) }
    }

    /**
     * Adds the behavior to the utterance
     */
    operator fun (FlowControlRunner.() -> Unit).unaryPlus() {
        parts += BehaviorUtterancePart(listOf(this))
    }

    operator fun BlockingBehaviorUtterancePart.unaryPlus() {
        parts += this
    }

    /**
     * Adds the behavior to the utterance
     */
    operator fun (() -> Unit).unaryPlus() {
        +behavior { this@unaryPlus() }
    }

    operator fun FutureUtterancePart.unaryPlus() {
        // The task starts on the shared pool as soon as the part is added, so the call runs while
        // earlier parts are still being built and spoken.
        executor.execute(task)
        parts += this
    }

    /**
     * Adds the audio to the utterance
     */
    operator fun Audio.unaryPlus() {
        parts += this
    }

    /**
     * Includes another utterance or sequence in the utterance
     */
    operator fun Utterance.unaryPlus() {
        // The included parts are appended one by one, flattening the other utterance into this one
        // instead of nesting it.
        this@UtteranceBuilder.parts.addAll(this.parts)
    }

    /**
     * Adds the definition as a sequence. The system will randomly decide which branch to use.
     */
    fun random(definition: UtteranceBuilder.() -> Unit) {
        // The definition runs in a fresh builder, so its parts are collected apart from this
        // builder's and only then wrapped as one random part.
        val randomParts = utterance(definition).parts
        if (randomParts.isNotEmpty()) {
            parts += RandomUtterancePart(randomParts)
        }
    }

    /**
     * Groups utteranceparts into a single block (part of one utterance)
     */
    fun block(builder: UtteranceBuilder.() -> Unit) {
        val blockParts = utterance(builder).parts
        // An empty block is dropped rather than added as a part with no content.
        if (blockParts.isNotEmpty()) {
            parts += BlockUtterancePart(blockParts)
        }
    }

    // ----> Text utilities

    /**
     * Builds an utterance fragment that represents a delay (with no additional actions associated).
     */
    fun delay(msec: Int): BlockingBehaviorUtterancePart = blocking { delay(msec.toLong(), TimeUnit.MILLISECONDS) }

    /**
     * Builds a blocking utterance fragment with the given behavior
     */
    fun blocking(behavior: FlowControlRunner.() -> Unit): BlockingBehaviorUtterancePart = BlockingBehaviorUtterancePart(behavior)

    /**
     * Builds a behavior for the robot to look at the given user.
     */
    fun attend(user: User): FlowControlRunner.() -> Unit = behavior { furhat.attend(user) }

    /**
     * Builds a behavior for the robot to look at the given location.
     */
    fun attend(location: Location): FlowControlRunner.() -> Unit = behavior { furhat.attend(location) }

    /**
     * Builds a behavior for the robot to look briefly at the given location.
     */
    fun glance(location: Location, duration: Int = 1000): FlowControlRunner.() -> Unit = behavior { furhat.glance(location, duration) }

    /**
     * Builds a behavior for the robot to look briefly at the given user.
     */
    fun glance(user: User, duration: Int = 1000): FlowControlRunner.() -> Unit = behavior { furhat.glance(user, duration) }

    /**
     * Returns the text marked up to be spoken at the given rate by the current voice.
     */
    fun String.rate(rate: Double): String = voice.prosody(this, rate = rate)

}
