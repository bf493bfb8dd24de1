/*
 * Event wrapping a ResponseMicrophones state, a nullable save result and a notify flag. The
 * Builder's setters return the builder for chaining; buildEvent hands it to the private
 * constructor, which reads the three fields once.
 */
package brilato.event.monitors

import brilato.event.Event
import brilato.event.responses.ResponseMicrophones

@Event.OfGroup(Event.EventGroup.INTERFACE)
class MonitorConfigMicrophones private constructor(builder: Builder) : Event(builder) {

    val state = builder.state
    val successfulSave = builder.successfulSave
    val notifyInterface = builder.notifyInterface

    class Builder : Event.Builder<MonitorConfigMicrophones>() {
        internal var state: ResponseMicrophones? = null
        internal var successfulSave: Boolean? = false
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigMicrophones {
            return MonitorConfigMicrophones(this)
        }

        fun state(state: ResponseMicrophones) : Builder {
            this.state = state
            return this
        }

        fun successfulSave(successfulSave: Boolean?) : Builder {
            this.successfulSave = successfulSave
            return this
        }

        fun notifyInterface(notify: Boolean?) : Builder {
            // Null maps to false rather than keeping the previous value: notifyInterface(true)
            // then notifyInterface(null) ends false.
            this.notifyInterface = notify ?: false
            return this
        }
    }
}
