/*
 * Records an integer frequency range with an optional Gesture, and gathers ParamAdjust entries
 * through adjust.
 */
package brilato.autobehavior

import brilato.gestures.BasicParams
import brilato.gestures.Gesture
import brilato.records.Record
import kotlin.ranges.ClosedFloatingPointRange

class Repeat (
        var freqFrom : Int? = null,
        var freqTo : Int? = null,
        var adjustments : MutableList<ParamAdjust>? = arrayListOf<ParamAdjust>(),
        var gesture : Gesture? = null
) : Record() {

    fun adjust(interval : ClosedFloatingPointRange<Double>, param : BasicParams) {
        // Copies both interval ends, so 0.5..2.0 gives freqFrom 0.5 and freqTo 2.0.
        adjustments!!.add(ParamAdjust(interval.start, interval.endInclusive, param.name))
    }

}
