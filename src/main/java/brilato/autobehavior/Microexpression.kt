/*
 * Collects a named behaviour definition as a Record: fluctuate appends a Fluctuation over the
 * names of the given BasicParams, and each repeat overload appends a Repeat taking its bounds from
 * an integer range and carrying either ParamAdjust entries set by a builder lambda or a single
 * Gesture.
 */
package brilato.autobehavior

import brilato.gestures.BasicParams
import brilato.gestures.Gesture
import brilato.records.Record
import brilato.util.CommonUtils
import org.apache.logging.log4j.Logger

class Microexpression(
        var name: String? = null
) : Record() {
    companion object {
        val logger: Logger = CommonUtils.getLogger(Microexpression::class.java)
    }

    val fluctuations = mutableListOf<Fluctuation>()

    fun fluctuate(freq: Double, range: Double, adjust: Double, vararg params: BasicParams) {

        // Only warns: with range 0.4, adjust must lie in 0.2..0.8, yet adjust 0.1 is still stored.
        if (adjust < (range / 2) || adjust > (1 - (range / 2))) {
            logger.warn("The adjustment and range combination for this fluctuation will dip below 0 or above 1. \n" +
                    "This will cause the fluctuation to be less smooth and appear sluggish. \n" +
                    "We recommend that the adjustment should be : <range/2 && >(1-range/2).")
        }
        fluctuations.add(Fluctuation(params.map { it.name }, freq, range, adjust))
    }

    val repeats = mutableListOf<Repeat>()

    fun repeat(freq: IntRange, params: Repeat.() -> Unit) {
        val repeat = Repeat(freq.first, freq.last)
        repeat.params()
        repeats.add(repeat)
    }
    fun repeat(freq: IntRange, gesture: Gesture) {
        val repeat = Repeat(freq.first, freq.last, gesture = gesture)
        repeats.add(repeat)
    }

}
