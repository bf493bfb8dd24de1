/*
 * Event holding one success flag, copied once from its Builder when buildEvent calls the private
 * constructor.
 */
package brilato.event.monitors

import brilato.event.Event

class MonitorChangeRecognizer private constructor(builder: Builder) : Event(builder) {
    val success = builder.success

    class Builder : Event.Builder<MonitorChangeRecognizer>() {
        internal var success: Boolean? = false

        fun success(success: Boolean?) : Builder {
            // Null becomes false, so through this setter the field never holds null.
            this.success = success ?: false
            return this
        }

        override fun buildEvent(): MonitorChangeRecognizer {
            return MonitorChangeRecognizer(this)
        }

    }
}
