/*
 * Reports a rotary button action as an event. The Builder's rotaryAction setter records one
 * RotaryAction value, and buildEvent hands the builder to the private constructor, which copies
 * it.
 */
package brilato.event.senses

import brilato.event.Event

/**
 * The event triggered when the rotary button is used.
 */
class SenseRotaryButton private constructor(build: Builder) : Event(build) {

        enum class RotaryAction {
                UP, DOWN, PRESSED, MENU_MODE, VOLUME_MODE
        }

        /**
         * Stays null if the builder's setter was never called before buildEvent.
         */
        val rotaryAction : RotaryAction?

        init {
                this.rotaryAction = build.rotaryAction
        }


        class Builder() : Event.Builder<SenseRotaryButton>() {

                internal var rotaryAction: RotaryAction? = null

                fun rotaryAction(rotaryAction : SenseRotaryButton.RotaryAction) : Builder {
                        this.rotaryAction = rotaryAction;

                        return this;
                }

                override fun buildEvent(): SenseRotaryButton {
                        return SenseRotaryButton(this)
                }
        }
}
