/*
 * Event reporting the result of deleting a synthesizer cache, with a nullable success flag and
 * error text. Both values are copied from the Builder when buildEvent calls the private
 * constructor.
 */
package brilato.event.monitors

import brilato.event.Event

class MonitorSynthesizerCacheDelete private constructor(builder: Builder): Event(builder) {

    val success: Boolean? = builder.success

    val error: String? = builder.error

    class Builder: Event.Builder<MonitorSynthesizerCacheDelete>() {

        /**
         * If success() is never called, the event reports false rather than null.
         */
        internal var success: Boolean? = false

        internal var error: String? = ""

        override fun buildEvent(): MonitorSynthesizerCacheDelete {
            return MonitorSynthesizerCacheDelete(this)
        }

        fun success(success: Boolean?): Builder {
            this.success = success
            return this
        }
        /**
         * Unlike the defaults, null is stored as given, so the built event can carry a null error.
         */
        fun error(error: String?): Builder {
            this.error = error
            return this
        }
    }
}
