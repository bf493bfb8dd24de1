/*
 * Event carrying a ResponseVoice state, a save result and a notify flag; the Builder collects them
 * through chained setters and buildEvent passes it to the private constructor, which copies the
 * current values.
 */
package brilato.event.monitors

import brilato.event.Event
import brilato.event.responses.ResponseVoice

@Event.OfGroup(Event.EventGroup.INTERFACE)
class MonitorConfigVoice private constructor(builder: Builder) : Event(builder) {

    val state = builder.state
    val successfulSave = builder.successfulSave
    val notifyInterface = builder.notifyInterface


    class Builder : Event.Builder<MonitorConfigVoice>() {
        internal var state: ResponseVoice? = null
        internal var successfulSave: Boolean? = false
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigVoice {
            return MonitorConfigVoice(this)
        }

        fun notifyInterface(notify: Boolean?): Builder {
            // Null becomes false instead of leaving the prior value, so an unset or null notify
            // always yields false.
            this.notifyInterface = notify ?: false
            return this
        }

        fun state(state: ResponseVoice): Builder {
            this.state = state
            return this
        }

        fun successfulSave(successfulSave: Boolean?) : Builder {
            this.successfulSave = successfulSave
            return this
        }
    }
}
