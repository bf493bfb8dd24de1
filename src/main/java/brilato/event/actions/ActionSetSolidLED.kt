package brilato.event.actions

import brilato.event.Event

/**
 * This action is used to set the color of the LED-ring all have the same color
 */
class ActionSetSolidLED private constructor(build: Builder) : Event(build) {
    /**
     * Updates the red component of LED
     */
    val red: Int
    /**
     * Updates the green component of LED
     */
    val green: Int
    /**
     * Updates the blue of LED
     */
    val blue: Int

    /**
     * Channels default to 0 in the builder, so any channel left unset is sent as 0.
     */
    init {
        this.red = build.red
        this.green = build.green
        this.blue = build.blue
    }

    class Builder : Event.Builder<ActionSetSolidLED>() {
        internal var red: Int = 0
        internal var green: Int = 0
        internal var blue: Int = 0

        /**
         * Updates the red component of LED
         * @param red
         * *            The new red value
         * *
         * @return the builder itself
         */
        fun red(red: Int): Builder {
            this.red = red
            return this
        }

        /**
         * Updates the blue component of LED
         * @param blue
         * *            The new blue value
         * *
         * @return the builder itself
         */
        fun blue(blue: Int): Builder {
            this.blue = blue
            return this
        }

        /**
         * Updates the green component of LED
         * @param green
         * *            The new green value
         * *
         * @return the builder itself
         */
        fun green(green: Int): Builder {
            this.green = green
            return this
        }

        /**
         * Built only through the builder, because the constructor is private; each call creates a
         * new event from the current builder values.
         */
        override fun buildEvent(): ActionSetSolidLED {
            return ActionSetSolidLED(this)
        }

    }
}
