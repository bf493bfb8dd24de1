/*
 * Carries microphone configuration as an immutable event built only through the nested Builder.
 * Chained setters fill the builder's fields, and buildEvent hands the builder to the private
 * constructor, which copies them into read-only properties.
 */
package brilato.event.actions

import brilato.event.Event
import brilato.records.Location

class ActionConfigMicrophones private constructor(builder: Builder) : Event(builder) {


    val location: Location? = builder.location
    val microphone : String? = builder.microphone
    val refresh : Boolean = builder.refresh
    val speechLevel : Int? = builder.speechLevel
    val notifyInterface = builder.notifyInterface

    class Builder() : Event.Builder<Event>() {

        internal var location: Location? = null
        internal var microphone : String? = null
        /**
         * Non-null, so the event's refresh is false unless refresh(true) is called.
         */
        internal var refresh : Boolean = false
        internal var speechLevel : Int? = null
        internal var notifyInterface : Boolean = false

        fun location(location: Location?) : Builder {
            this.location = location
            return this
        }

        fun microphone(microphone : String) : Builder {
            this.microphone = microphone
            return this
        }

        fun refresh(refresh: Boolean): Builder {
            this.refresh = refresh
            return this
        }

        fun speechLevel(speechLevel: Int?): Builder {
            this.speechLevel = speechLevel
            return this
        }

        fun notifyInterface(notify : Boolean?): Builder {
            // Null maps to false, keeping notifyInterface non-null on the event.
            this.notifyInterface = notify ?: false
            return this
        }

        /**
         * Declared to return the base Event type, so callers that need the microphone fields must
         * cast the result.
         */
        override fun buildEvent(): Event = ActionConfigMicrophones(this)
    }
}
