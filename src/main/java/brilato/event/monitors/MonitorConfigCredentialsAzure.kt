/*
 * Event with a single save-status flag, copied from its Builder when buildEvent runs the private
 * constructor; the flag defaults to false.
 */
package brilato.event.monitors

import brilato.event.Event

class MonitorConfigCredentialsAzure private constructor(builder: Builder) : Event(builder) {
    val succesfulSave = builder.succesfulSave

    class Builder : Event.Builder<MonitorConfigCredentialsAzure>() {
        internal var succesfulSave: Boolean = false

        fun succesfulSave(status: Boolean?) : Builder {
            // Null keeps the current value: succesfulSave(true) then succesfulSave(null) leaves
            // true.
            this.succesfulSave = status ?: this.succesfulSave
            return this
        }

        override fun buildEvent(): MonitorConfigCredentialsAzure {
            return MonitorConfigCredentialsAzure(this)
        }
    }
}
