/*
 * Response event in the INTERFACE group that describes the microphone setup: available devices,
 * the selected device, its location, a speech level and a VAD port. Values are set on the Builder
 * through chained setters. buildEvent hands the Builder to the private constructor, which copies
 * them into read-only properties.
 */
package brilato.event.responses

import brilato.event.Event
import brilato.records.Location

@Event.OfGroup(Event.EventGroup.INTERFACE)
class ResponseMicrophones private constructor(builder: Builder) : Event(builder) {

    class Builder : Event.Builder<ResponseMicrophones>() {

        internal var availableDevices: List<String>? = null

        /**
         * Defaults to the shared companion value, so an event built without calling location()
         * reports Location(0.0, 0.0, 0.6) and never a null location.
         */
        internal var location: Location = microphoneLocation

        internal var microphone: String? = null

        internal var speechLevel: Int? = null

        internal var vadPort: Int? = null

        fun availableDevices(availableDevices: List<String>): Builder {
            this.availableDevices = availableDevices
            return this
        }

        fun location(location: Location): Builder {
            this.location = location
            return this
        }

        fun microphone(microphone: String): Builder {
            this.microphone = microphone
            return this
        }

        /**
         * Accepts null, so a caller can clear a level that was set earlier. vadPort behaves the
         * same way.
         */
        fun speechLevel(speechLevel: Int?): Builder {
            this.speechLevel  = speechLevel
            return this
        }

        fun vadPort(vadPort: Int?): Builder {
            this.vadPort = vadPort
            return this
        }

        override fun buildEvent(): ResponseMicrophones {
            return ResponseMicrophones(this)
        }
    }

    /**
     * The available microphone devices
     */
    val availableDevices: List<String>? = builder.availableDevices

    /**
     * The location of the microphones.
     */
    val location: Location = builder.location

    /**
     * The name that identifies this particular microphones device.
     */
    val microphone: String? = builder.microphone

    /**
     * Stays null unless speechLevel() was given a value. The same holds for vadPort below.
     */
    val speechLevel: Int? = builder.speechLevel

    val vadPort: Int? = builder.vadPort

    /**
     * The type of microphones in the robot.
     */
    enum class Type {
        MONO, STEREO, NONE
    }

    /**
     * A single instance is created here, and every Builder that never calls location() refers to
     * this same object.
     */
    companion object {
        val microphoneLocation = Location(0.0, 0.0, 0.6)
    }
}
