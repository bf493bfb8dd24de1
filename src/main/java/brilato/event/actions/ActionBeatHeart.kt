package brilato.event.actions

import brilato.event.Event

/**
 * An action event to make the agent's heart beat for a tactile effect
 * @property middleAmplitude The middle point amplitude of the heartbeat.
 * @property fadingTime The time it takes to reach the specified amplitude.
 * @property fadingSteps The number of total Steps to reach the amplitude.
 * @property pauseTime The pause time between heartbeats of this specific amplitude.
 *
 */
class ActionBeatHeart private constructor(build: Builder) : Event(build) {
    /**
     * The builder's values are read once at construction. Later changes to the builder do not
     * affect this event.
     */
    val middleAmplitude = build.middleAmplitude
    val fadingTime = build.time
    val fadingSteps = build.steps
    val pauseTime = build.pauseTime

    /**
     * The builder class for those interaction conditions
     * with everything defaulted by the built event
     */
    class Builder : Event.Builder<ActionBeatHeart>() {

        /**
         * These defaults apply to any setter that is not called. No setter checks its value, so
         * zero or negative values pass through unchanged.
         */
        internal var middleAmplitude: Int = 45
        internal var time: Int = 180
        internal var steps: Int = 50
        internal var pauseTime: Int = 50

        fun pauseTime(pauseTime: Int): Builder {
            this.pauseTime = pauseTime
            return this
        }

        /**
         * fadingSteps writes to steps, and fadingTime writes to time. The event exposes them as
         * fadingSteps and fadingTime.
         */
        fun fadingSteps(steps: Int): Builder {
            this.steps = steps
            return this
        }

        fun fadingTime(time: Int): Builder {
            this.time = time
            return this
        }

        fun middleAmplitude(middle: Int): Builder {
            this.middleAmplitude = middle
            return this
        }

        override fun buildEvent(): ActionBeatHeart {
            return ActionBeatHeart(this)
        }
    }

}
