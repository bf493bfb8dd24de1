/*
 * Wraps a gesture request as an immutable event. The Builder collects a name, a Gesture object and
 * a priority, and buildEvent copies them in through the private constructor.
 */
package brilato.event.actions

import brilato.event.Event
import brilato.gestures.Gesture

class ActionGesture private constructor(build: Builder) : Event(build) {

    val name: String? = build.name
    val gesture: Gesture? = build.gesture
    val priority : Int = build.priority


    class Builder : Event.Builder<ActionGesture>() {
        internal var gesture: Gesture? = null
        internal var name: String? = null
        /**
         * Priority is 0 unless set, while name and gesture stay null if their setters are never
         * called.
         */
        internal var priority = 0

        override fun buildEvent() = ActionGesture(this)

        fun gesture(gesture: Gesture): Builder {
            this.gesture = gesture
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun priority(priority: Int): Builder {
            this.priority = priority
            return this
        }


    }
}
