/*
 * Describes a request, grouped as REDIRECT_INTERFACE, to remove one virtual user by id; the
 * Builder collects the id and builds the event.
 */
package brilato.event.actions

import brilato.event.Event

@Event.OfGroup(Event.EventGroup.REDIRECT_INTERFACE)
class ActionVirtualUserRemove private constructor(build: ActionVirtualUserRemove.Builder) : Event(build) {
    /** The id of the user to remove */
    val userId: String

    init {
        this.userId = build.userId
    }

    class Builder : Event.Builder<ActionVirtualUserRemove>() {
        internal var userId: String = ""

        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

        /**
         * The constructor copies the id once, so later builder changes never alter a built event.
         */
        override fun buildEvent(): ActionVirtualUserRemove {
            return ActionVirtualUserRemove(this)
        }

    }
}
