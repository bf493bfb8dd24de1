/*
 * Each gesture is built once, when Gestures is first used, by defineGesture with an explicit name;
 * only blink and smile change the default duration of 1.0. Each gesture raises its parameters to
 * 1.0 in a frame and ends with reset(1.0).
 */
package brilato.gestures

/**
 * Gestures that the robot makes by itself.
 */
object Gestures {

    val blink = defineGesture("Blink", duration = 0.2) {
        frame(0.5) {
            BasicParams.BLINK_LEFT to 1.0
            BasicParams.BLINK_RIGHT to 1.0
        }
        reset(1.0)
    }

    val browRaise = defineGesture("BrowRaise") {
        frame(0.3, 0.7) {
            BasicParams.BROW_UP_LEFT to 1.0
            BasicParams.BROW_UP_RIGHT to 1.0
        }
        reset(1.0)
    }

    val smile = defineGesture("Smile", duration = 2.0) {
        frame(0.3, 0.7) {
            BasicParams.SMILE_CLOSED to 1.0
        }
        reset(1.0)
    }
}
