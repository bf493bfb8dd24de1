package brilato.event.actions

import brilato.event.Event

/**
 * An action event to change the default speech recognizer
 * @property recognizerName The new name of the default speech recognizer
 */
class ActionChangeRecognizer private constructor(builder: Builder) : Event(builder) {

    val recognizerName = builder.recognizerName

    /**
     * The builder class for those interaction conditions
     * with everything defaulted by the built event
     */
    class Builder : Event.Builder<ActionChangeRecognizer>() {

        /**
         * This starts empty, so an event built without a name carries "" and never null.
         */
        internal var recognizerName: String = ""

        /**
         * Passing null resets the name to "" and does not keep the previous value.
         */
        fun recognizerName(recognizerName: String?): Builder {
            this.recognizerName = recognizerName ?: ""
            return this
        }

        override fun buildEvent(): ActionChangeRecognizer {
            return ActionChangeRecognizer(this)
        }
    }
}
