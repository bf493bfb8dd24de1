/*
 * Event holding an optional user ID, which is set through the Builder's chained userId setter and
 * copied in by the private constructor when buildEvent runs; it stays null if never set.
 */
package brilato.event.senses

import brilato.event.Event

class SenseSpeechDirection private constructor(build: Builder) : Event(build) {

    val userId : String?


    init {
        this.userId = build.userId
    }


    class Builder : Event.Builder<SenseSpeechDirection>() {

        internal var userId : String? = null

        fun userId(userId : String) : Builder {
            this.userId = userId

            return this
        }

        override fun buildEvent(): SenseSpeechDirection {
            return SenseSpeechDirection(this)
        }
    }

}
