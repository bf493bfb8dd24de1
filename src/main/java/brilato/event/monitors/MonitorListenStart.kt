/*
 * Event in the REDIRECT_FIRMWARE group that carries an action string and a sensor string. The
 * private constructor copies both values from its Builder, so an instance can only be made through
 * the chained setters and buildEvent.
 */
package brilato.event.monitors

import brilato.event.Event

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
class MonitorListenStart private constructor(build: Builder): Event(build) {

    val action: String = build.action

    val sensor: String = build.sensor

    class Builder: Event.Builder<MonitorListenStart>() {

        internal var action: String = ""

        internal var sensor: String = ""

        override fun buildEvent(): MonitorListenStart {
            return MonitorListenStart(this)
        }

        /**
         * A null argument is stored as an empty string, so neither action nor sensor is ever null
         * on the built event.
         */
        fun action(action: String?): Builder {
            this.action = action ?: ""
            return this
        }
        fun sensor(sensor: String?): Builder {
            this.sensor = sensor ?: ""
            return this
        }
    }
}
