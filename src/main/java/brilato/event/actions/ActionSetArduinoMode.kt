package brilato.event.actions

import brilato.event.Event

/**
 * This action is used to set the arduino mode
 */
class ActionSetArduinoMode private constructor(build: Builder) : Event(build) {
    /**
     * The arduino mode to update
     */
    val mode: ArduinoMode?

    enum class ArduinoMode {
        VOLUME, MENU
    }

    /**
     * Null when mode() was never called on the builder; no default mode is chosen here.
     */
    init {
        this.mode = build.mode
    }

    class Builder : Event.Builder<ActionSetArduinoMode>() {
        internal var mode: ArduinoMode? = null

        /**
         * Sets the new arduino mode
         * @param mode
         * *            The new mode
         * *
         * @return The builder itself
         */
        fun mode(mode: ArduinoMode): Builder {
            this.mode = mode
            return this
        }

        /**
         * The private constructor leaves the builder as the only way to create this action.
         */
        override fun buildEvent(): ActionSetArduinoMode {
            return ActionSetArduinoMode(this)
        }

    }
}
