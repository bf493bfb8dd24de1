/*
 * Decides whether one emotion is on from the average of its latest gesture values, with
 * hysteresis: on once the average reaches the entry threshold, off once it drops below the exit
 * threshold.
 */
package brilato.skills.emotions

/** Class for detecting state of an emotion */

class EmotionState (val emotion: EmotionParameters){

    enum class Status {ACTIVE, UNCHANGED, INACTIVE}

    /**
     * Window size is read once; the zero-filled buffer pulls early averages down.
     */
    val circularArray = CircularArray(emotion.filterWindow)

    var active = false

    val averageValue : Double get() {
        return circularArray.toList().average()
    }

    // function to detect and return emotion state
    val state : Status get() {

        // Reading state updates active.
        if (active) {
            if (averageValue < emotion.exitThreshold) {
                active = false
                return Status.INACTIVE
            }
        } else {
            if (averageValue >= emotion.entryThreshold) {
                active = true
                return Status.ACTIVE
            }

        }
        return Status.UNCHANGED
    }

    fun addGestureValue(value: Double) {
        circularArray.add(value)
    }

}
