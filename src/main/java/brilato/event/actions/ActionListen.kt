/*
 * Describes a listen request as an immutable event with three timeouts, an nbest count and an
 * optional interim-results flag. The Builder starts from the companion defaults. Each numeric
 * setter keeps the current value when given null, so callers can pass optional settings straight
 * through.
 */
package brilato.event.actions

import brilato.event.Event

class ActionListen private constructor(build: Builder) : Event(build) {

    val endSilTimeout: Int = build.endSilTimeout
    val noSpeechTimeout: Int = build.noSpeechTimeout
    val maxSpeechTimeout: Int = build.maxSpeechTimeout
    val nbest: Int = build.nbest
    val interimResults: Boolean? = build.interimResults

    class Builder : Event.Builder<ActionListen>() {
        internal var endSilTimeout = DEFAULT_ENDSILTIMEOUT
        internal var noSpeechTimeout = DEFAULT_NOSPEECHTIMEOUT
        internal var maxSpeechTimeout = DEFAULT_MAXSPEECHTIMEOUT
        internal var nbest = DEFAULT_NBEST
        /**
         * Unlike the numeric fields, this has no default value, and passing null to its setter
         * clears it back to null.
         */
        internal var interimResults: Boolean? = null

        fun endSilTimeout(endSilTimeout: Int?): Builder {
            // For example, endSilTimeout(null) leaves the default 1000, while endSilTimeout(500)
            // stores 500; the value is not range-checked.
            this.endSilTimeout = endSilTimeout ?: this.endSilTimeout
            return this
        }

        fun noSpeechTimeout(noSpeechTimeout: Int?): Builder {
            this.noSpeechTimeout = noSpeechTimeout ?: this.noSpeechTimeout
            return this
        }

        fun maxSpeechTimeout(maxSpeechTimeout: Int?): Builder {
            this.maxSpeechTimeout = maxSpeechTimeout ?: this.maxSpeechTimeout
            return this
        }

        fun nbest(nbest: Int?): Builder {
            this.nbest = nbest ?: this.nbest
            return this
        }

        fun interimResults(interimResults: Boolean?): Builder {
            this.interimResults = interimResults
            return this
        }

        override fun buildEvent() = ActionListen(this)
    }

    companion object {

        const val DEFAULT_NOSPEECHTIMEOUT = 5000
        const val DEFAULT_MAXSPEECHTIMEOUT = 15000
        const val DEFAULT_ENDSILTIMEOUT = 1000
        const val DEFAULT_NBEST = 1
    }
}
