package brilato.event.actions

import brilato.autobehavior.Microexpression
import brilato.event.Event

/**
 * This action is used to set a specific micro-expression
 */
class ActionMicroexpression private constructor(build: Builder) : Event() {
    /**
     * The micro-expression to update
     */
    val microexpression: Microexpression?

    init {
        // Copied once at construction, so later calls on the builder do not change an already
        // built event; stays null when microexpression() was never called.
        this.microexpression = build.microexpression
    }

    class Builder : Event.Builder<ActionMicroexpression>() {
        internal var microexpression: Microexpression? = null

        /**
         * set the micro-expression to update
         * @param microexpression
         * *            The new microexpression
         * *
         * @return The builder itself
         */
        fun microexpression(microexpression: Microexpression): Builder {
            this.microexpression = microexpression
            return this
        }

        /**
         * Only way to create this event, since the constructor is private.
         */
        override fun buildEvent(): ActionMicroexpression {
            return ActionMicroexpression(this)
        }

    }
}
