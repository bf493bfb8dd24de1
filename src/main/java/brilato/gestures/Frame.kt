/*
 * Holds one timed step of a gesture: its time points, persistence flag, optional media and LED
 * settings, plus named parameter values.
 */
package brilato.gestures

import brilato.records.Pixel
import brilato.records.Record

class Frame @JvmOverloads constructor(
        var time: List<Double>? = null,
        var persist: Boolean? = false,
        var audio: String? = null,
        var texture: String? = null,
        var led: Pixel? = null): Record() {
    var params: Record = Record()

    companion object {
        @JvmField
        val reset = "reset"
    }
}
