/*
 * Holds one optional action string in an immutable event, set through the Builder and copied in by
 * the private constructor when buildEvent runs.
 */
package brilato.event.actions

import brilato.event.Event

class ActionGestureStop private constructor(build: Builder) : Event(build) {

    val action: String? = build.action


    class Builder : Event.Builder<ActionGestureStop>() {
        internal var action: String? = null

        override fun buildEvent() = ActionGestureStop(this)

        fun action(action: String): Builder {
            this.action = action
            return this
        }

    }
}
