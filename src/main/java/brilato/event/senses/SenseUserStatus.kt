/*
 * Event listing engaged entries and a current one, marked with the REDIRECT_FIRMWARE event group.
 * The Builder defaults to an empty list and an empty string, and buildEvent copies both references
 * into the event.
 */
package brilato.event.senses

import brilato.event.Event

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
class SenseUserStatus private constructor(build: Builder) : Event(build) {

    val engaged: List<String>
    val current: String


    init {
        this.engaged = build.engaged
        this.current = build.current
    }


    class Builder : Event.Builder<SenseUserStatus>() {

        internal var engaged: List<String> = listOf()
        internal var current: String = ""

        override fun buildEvent(): SenseUserStatus {
            return SenseUserStatus(this)
        }

        fun engaged(engaged: List<String>): Builder {
            this.engaged = engaged

            return this
        }

        fun current(current: String): Builder {
            this.current = current

            return this
        }
    }
}
