package brilato.gestures

/**
 * This is passed as the receiver of the provided function in the [GestureBuilder.frame] function.
 *
 * Use it to define which target parameters should have which values, e.g.:
 *
 * ```
 * BasicParams.BROW_UP_LEFT to 0.5
 * listOf(BasicParams.BROW_UP_LEFT, BasicParams.BROW_UP_RIGHT) to 0.4
 * ```
 *
 */
class FrameBuilder(private val gestureBuilder : GestureBuilder, private val frame : Frame) {

    private fun param(param : BasicParams, value : Double) {
        gestureBuilder.params.add(param.name)
        // Scaled then clamped: strength 0.5 times 1.5 gives 0.75, and any negative value on a 0..1
        // param becomes 0.0.
        val setTo = (gestureBuilder.strength * value).coerceIn(param.min, param.max)
        frame.params.put(param.name, setTo)
    }

    infix fun BasicParams.to(value : Double) {
        param(this, value)
    }

    /**
     * Without this overload, `PARAM to 1` would fall back to the standard library's `to` and
     * quietly build a Pair.
     */
    infix fun BasicParams.to(value : Int) {
        param(this, value.toDouble())
    }

    infix fun List<BasicParams>.to(value : Double) {
        // Each element is scaled and clamped on its own.
        forEach { it to value }
    }
}
