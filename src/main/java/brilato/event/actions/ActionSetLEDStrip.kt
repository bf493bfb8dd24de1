package brilato.event.actions

import brilato.event.Event
import brilato.records.Pixel

/**
 * This action is used to set the color of the LED-strip
 */
class ActionSetLEDStrip private constructor(build: Builder) : Event() {
    /**
     * The color of the LEDs
     */
    val pixels: List<Pixel>

    init {
        this.pixels = build.pixels
    }

    class Builder : Event.Builder<ActionSetLEDStrip>() {
        /**
         * Starts as an empty list; the 86 is only an initial capacity, so an unset strip sends no
         * pixels.
         */
        internal var pixels: List<Pixel> = ArrayList(86)

        /**
         * Sets the new LED
         * @param pixels
         * *            The list of colors for each position
         * *
         * @return The builder itself
         */
        fun pixels(pixels: List<Pixel>): Builder {
            // Keeps the caller's list as given, with no length check against the strip size.
            this.pixels = pixels
            return this
        }

        override fun buildEvent(): ActionSetLEDStrip {
            return ActionSetLEDStrip(this)
        }

    }
}
