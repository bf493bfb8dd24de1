package brilato.event.actions

import brilato.event.Event
import brilato.records.Location
import brilato.records.Rotation

/**
 * Marked for the redirect interface group, shared with the other virtual user actions.
 */
@Event.OfGroup(Event.EventGroup.REDIRECT_INTERFACE)
class ActionVirtualUserAdd private constructor(build: ActionVirtualUserAdd.Builder) : Event(build) {
    /** The position to add a new virtual user at */
    val position: Location?
    /** Friendly name of the userId */
    val userId: String?

    val rotation: Rotation?

    init {
        // Each of the three values stays null if its setter was not called, so callers must handle
        // a missing position, id or rotation.
        this.position = build.position
        this.userId = build.userId
        this.rotation = build.rotation
    }

    class Builder : Event.Builder<ActionVirtualUserAdd>() {
        internal var position: Location? = null
        internal var userId: String? = null
        internal var rotation: Rotation? = null

        /**
         * Sets the position to add the virtual user at
         * @param position
         * *            The position to put the user at
         * *
         * @return This builder object
         */
        fun position(position: Location): Builder {
            this.position = position
            return this
        }


        /**
         * Sets the id of the virtual user
         * @param userId
         * *            The new user id
         * *
         * @return This builder object
         */
        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

        /**
         * Set the rotation to use when adding the virtual user
         * @param rotation
         * *            The rotation to give the user
         * *
         * @return This builder object
         */
        fun rotation(rotation: Rotation): Builder {
            this.rotation = rotation
            return this
        }

        /**
         * Constructor is private, so this builder is the only way to create the action, and the
         * values are read once here.
         */
        override fun buildEvent(): ActionVirtualUserAdd {
            return ActionVirtualUserAdd(this)
        }

    }
}
