/*
 * Builds a Gesture's frames, scaling fractional times by duration and handing each frame to a
 * FrameBuilder that records parameter names here.
 */
package brilato.gestures

class GestureBuilder(
        private val gesture : Gesture,
        val strength : Double,
        val duration : Double
) {
    var params: MutableSet<String> = LinkedHashSet()

    fun reset(vararg atTimes: Double) {
        val time = mutableListOf<Double>()
        for (t in atTimes) {
            // Times are fractions of the gesture; with duration 2.0, reset(0.5) places the frame
            // at 1.0.
            time.add(t * duration)
        }
        val frame = Frame(time)
        frame.params.put(Frame.reset, true)
        gesture.frames.add(frame)
    }

    fun frame(vararg atTimes: Double, persist: Boolean = false, definition: FrameBuilder.() -> Unit) {
        val time = mutableListOf<Double>()
        for (t in atTimes) {
            time.add(t * duration)
        }
        val frame = Frame(time, persist)
        gesture.frames.add(frame)
        // The frame is already in the gesture, so the definition fills its params in place.
        definition(FrameBuilder(this, frame))
    }

}
