/*
 * Reports the outcome of a launcher version change as an event. The Builder gathers the version,
 * whether the change succeeded and the notify flag. buildEvent hands the Builder to the private
 * constructor, which copies each value into a read-only property of the same name.
 */
package brilato.event.monitors

import brilato.event.Event

class MonitorConfigLauncherVersion private constructor(builder: Builder) : Event(builder) {
    class Builder : Event.Builder<MonitorConfigLauncherVersion>() {

        internal var version: String? = null
        /**
         * Null means no outcome was set, which is kept apart from an explicit true or false.
         */
        internal var successfulChange: Boolean? = null
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigLauncherVersion {
            return MonitorConfigLauncherVersion(this)
        }

        fun successfulChange(successfulChange: Boolean?): Builder {
            this.successfulChange = successfulChange
            return this
        }

        /**
         * Takes a nullable value, so a version set earlier can be cleared back to null.
         */
        fun version(version: String?): Builder {
            this.version = version
            return this
        }

        /**
         * If a change in state should trigger a notification on the interface. Default: false
         */
        fun notifyInterface(notify: Boolean?): Builder {
            this.notifyInterface = notify ?: false
            return this
        }
    }

    val successfulChange: Boolean? = builder.successfulChange
    val version: String? = builder.version
    val notifyInterface: Boolean = builder.notifyInterface
}
