/*
 * Event pairing a ResponseFace state with a save result and a notify flag. Callers chain the
 * Builder setters in any order, then buildEvent passes the builder to the private constructor,
 * which copies each field once; the state reference itself is shared, not copied.
 */
package brilato.event.monitors

import brilato.event.Event
import brilato.event.responses.ResponseFace

@Event.OfGroup(Event.EventGroup.INTERFACE)
class MonitorConfigFace private constructor(builder: Builder) : Event(builder) {

    val state = builder.state
    val successfulSave = builder.successfulSave
    val notifyInterface = builder.notifyInterface

    class Builder : Event.Builder<MonitorConfigFace>() {
        /**
         * Remains null on the built event unless state() was called.
         */
        internal var state: ResponseFace? = null
        internal var successfulSave: Boolean? = false
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigFace {
            return MonitorConfigFace(this)
        }

        fun state(state: ResponseFace) : Builder {
            this.state = state
            return this
        }

        fun successfulSave(successfulSave: Boolean?) : Builder {
            this.successfulSave = successfulSave
            return this
        }

        fun notifyInterface(notify: Boolean?) : Builder {
            this.notifyInterface = notify ?: false
            return this
        }
    }
}
