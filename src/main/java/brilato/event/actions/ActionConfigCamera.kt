package brilato.event.actions

import brilato.event.Event
import brilato.records.Location
import brilato.records.Rotation

/**
 * An action event to configure the camera's location and rotation.
 * @property location The new location of the camera
 * @property rotation The new rotation of the camera
 * @property notifyInterface Add corresponding values to the interface
 */
class ActionConfigCamera private constructor(builder: Builder) : Event(builder) {

    /**
     * location and rotation stay null unless their setters are called, so readers of this event
     * must handle null.
     */
    val location = builder.location
    val rotation = builder.rotation

    val notifyInterface = builder.notifyInterface

    /**
     * The builder class for those interaction conditions
     * with everything defaulted by the built event
     */
    class Builder : Event.Builder<ActionConfigCamera>() {

        internal var location: Location? = null
        internal var rotation: Rotation? = null

        /**
         * This defaults to false, so values are not added to the interface unless asked.
         */
        internal var notifyInterface: Boolean = false

        fun location(location: Location): Builder {
            this.location = location
            return this
        }

        fun rotation(rotation: Rotation): Builder {
            this.rotation = rotation
            return this
        }

        /**
         * Passing null counts as false. It resets the flag even if it was set to true earlier.
         */
        fun notifyInterface(notify: Boolean?): Builder {
            this.notifyInterface = notify ?: false
            return this
        }

        override fun buildEvent(): ActionConfigCamera {
            return ActionConfigCamera(this)
        }
    }
}
