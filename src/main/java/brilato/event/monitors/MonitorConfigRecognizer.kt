/*
 * Event carrying a ResponseRecognizer state with a save result and a notify flag, assembled by
 * chained Builder setters and finished by buildEvent, which calls the private constructor to copy
 * each field once.
 */
package brilato.event.monitors

import brilato.event.Event
import brilato.event.responses.ResponseRecognizer

@Event.OfGroup(Event.EventGroup.INTERFACE)
class MonitorConfigRecognizer private constructor(builder: Builder) : Event(builder) {

    val state = builder.state
    val successfulSave = builder.successfulSave
    val notifyInterface = builder.notifyInterface


    class Builder : Event.Builder<MonitorConfigRecognizer>() {
        internal var state: ResponseRecognizer? = null
        internal var successfulSave: Boolean? = false
        internal var notifyInterface: Boolean = false

        override fun buildEvent(): MonitorConfigRecognizer {
            return MonitorConfigRecognizer(this)
        }

        fun notifyInterface(notify: Boolean?): Builder {
            this.notifyInterface = notify ?: false
            return this
        }

        fun state(state: ResponseRecognizer): Builder {
            this.state = state
            return this
        }

        fun successfulSave(successfulSave: Boolean?) : Builder {
            // Stored as given, so null survives into the event and successfulSave has three
            // possible values; the default is false.
            this.successfulSave = successfulSave
            return this
        }
    }
}
