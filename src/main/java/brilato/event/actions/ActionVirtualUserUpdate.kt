package brilato.event.actions

import brilato.event.Event
import brilato.records.Location
import brilato.records.Rotation

@Event.OfGroup(Event.EventGroup.REDIRECT_INTERFACE)
class ActionVirtualUserUpdate private constructor(build: ActionVirtualUserUpdate.Builder) : Event(build) {
    /** Friendly name of the userId */
    val userId: String
    /** The new position of the virtual user */
    val position: Location?

    val rotation: Rotation?

    init {
        // Position and rotation stay null when not set, while userId is never null.
        this.position = build.position
        this.userId = build.userId
        this.rotation = build.rotation
    }

    class Builder : Event.Builder<ActionVirtualUserUpdate>() {
        /**
         * Empty string by default, so an update built without an id still carries a non-null
         * value.
         */
        internal var userId: String = ""
        internal var position: Location? = null
        internal var rotation: Rotation? = null

        /**
         * Sets the id of the virtual user to update
         * @param userId
         * *            The user id
         * *
         * @return This builder object
         */
        fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

        /**
         * Sets the new position of the virtual user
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
         * Set the rotation to use when updating the virtual user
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
         * Only way to create the action, since the constructor is private.
         */
        override fun buildEvent(): ActionVirtualUserUpdate {
            return ActionVirtualUserUpdate(this)
        }

    }
}
