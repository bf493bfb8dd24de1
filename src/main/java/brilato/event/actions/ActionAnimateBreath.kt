package brilato.event.actions

import brilato.event.Event

/**
 * An event to make the agent's breath moves forward / backward
 */
class ActionAnimateBreath private constructor(build: Builder) : Event(build) {
    /**
     * The builder class for those interaction conditions
     * with everything defaulted by the built event
     */
    class Builder : Event.Builder<ActionAnimateBreath>() {

        /**
         * This event has no fields, so an empty builder builds it.
         */
        override fun buildEvent(): ActionAnimateBreath {
            return ActionAnimateBreath(this)
        }
    }
}
