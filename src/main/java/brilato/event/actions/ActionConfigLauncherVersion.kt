/*
 * Carries a request to set the launcher version as an event. Values are collected on the nested
 * Builder, and buildEvent passes that Builder to the private constructor, which copies its fields
 * into read-only properties.
 */
package brilato.event.actions

import brilato.event.Event

class ActionConfigLauncherVersion private constructor(builder: Builder) : Event(builder) {
    class Builder : Event.Builder<ActionConfigLauncherVersion>() {

        /**
         * Stays null unless version() is called; the built event copies whatever value is here
         * when the constructor runs.
         */
        internal var version: String? = null
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): ActionConfigLauncherVersion {
            return ActionConfigLauncherVersion(this)
        }

        /**
         * If a change in state should trigger a notification on the interface. Default: false
         */
        fun notifyInterface(notify: Boolean?): Builder {
            // A null argument falls back to false, so the flag is never null.
            this.notifyInterface = notify ?: false
            return this
        }

        fun version(version: String): Builder {
            this.version = version
            return this
        }

    }

    val version: String? = builder.version
    val notifyInterface: Boolean = builder.notifyInterface
}
