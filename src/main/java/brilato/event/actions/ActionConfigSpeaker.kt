/*
 * Carries speaker configuration as an immutable event. The Builder's speaker and notifyInterface
 * setters fill it, and buildEvent copies both values into read-only properties through the private
 * constructor.
 */
package brilato.event.actions

import brilato.event.Event

class ActionConfigSpeaker private constructor(builder: Builder) : Event(builder) {


    val speaker: String? = builder.speaker
    val notifyInterface: Boolean = builder.notifyInterface

    class Builder() : Event.Builder<Event>() {

        internal var speaker: String? = null
        internal var notifyInterface: Boolean = false

        fun speaker(speaker: String): Builder {
            this.speaker = speaker
            return this
        }

        fun notifyInterface(notify : Boolean?): Builder {
            // A null argument is stored as false.
            this.notifyInterface = notify ?: false
            return this
        }

        override fun buildEvent(): Event = ActionConfigSpeaker(this)
    }
}
