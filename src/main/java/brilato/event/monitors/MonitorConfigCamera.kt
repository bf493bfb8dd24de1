/*
 * Event carrying a ResponseCamera state plus two flags, built through its Builder. Setters fill
 * its internal fields, then buildEvent hands the builder to the private constructor, which reads
 * each field once, so later setter calls don't alter an event already built.
 */
package brilato.event.monitors

import brilato.event.Event
import brilato.event.responses.ResponseCamera

@Event.OfGroup(Event.EventGroup.INTERFACE)
class MonitorConfigCamera private constructor(builder: Builder) : Event(builder) {

    val state = builder.state
    val successfulSave = builder.successfulSave
    val notifyInterface = builder.notifyInterface

    class Builder : Event.Builder<MonitorConfigCamera>() {

        internal var state: ResponseCamera? = null
        internal var successfulSave: Boolean? = false
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigCamera {
            return MonitorConfigCamera(this)
        }

        fun successfulSave(successfulSave: Boolean?) : Builder {
            // Unlike notifyInterface, null is stored as given, so readers of successfulSave must
            // handle true, false and null.
            this.successfulSave = successfulSave
            return this
        }

        fun state(state: ResponseCamera) : Builder {
            this.state = state
            return this
        }

        fun notifyInterface(notify: Boolean?) : Builder {
            this.notifyInterface = notify ?: false
            return this
        }
    }
}
