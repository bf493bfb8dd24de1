package brilato.event.actions

import brilato.event.Event

/**
 * An event to set credentials for using the Google module by creating an action and sending.
 * @property jsonCredentials The stringified JSON object for the Google credentials to use during the lifespan of this action
 */
class ActionConfigCredentialsGoogle private constructor(builder: Builder) : Event(builder) {
    val jsonCredentials: String = builder.jsonCredentials

    class Builder() : Event.Builder<ActionConfigCredentialsGoogle>() {
        internal var jsonCredentials: String = ""

        /**
         * Passing null keeps the current value. The string is stored as given and is not parsed as
         * JSON here.
         */
        fun jsonCredentials(jsonCredentials: String?) = apply { this.jsonCredentials = jsonCredentials ?: this.jsonCredentials }

        override fun buildEvent(): ActionConfigCredentialsGoogle {
            return ActionConfigCredentialsGoogle(this)
        }
    }
}
