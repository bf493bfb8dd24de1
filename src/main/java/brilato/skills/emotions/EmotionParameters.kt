package brilato.skills.emotions

import brilato.event.EventSystem
import brilato.event.actions.ActionReloadUserGesture
import brilato.util.CommonUtils

/** Class holding one emotion properties and parameters together.
 * Props are:
 *      name : emotion name
 *
 *      filterWindow  : the number of data points to include in the smoothing window (moving average)
 *
 *      entryThreshold  : threshold for when the emotion is deemed to take place,
 *      e.g. entry for user smiling when smile probability value exceeds this threshold
 *
 *      exitThreshold : threshold for when the emotion is deemed to no longer take place,
 *      e.g. exit for user smiling when average smile probability value drops below this threshold
 *
 */

class EmotionParameters (
    val name: String){

    companion object {
        val logger = CommonUtils.getLogger(EmotionParameters::class.java)
    }

    /**
     * Each setter broadcasts a reload action only for accepted values. A rejected value is logged
     * and the old value stays.
     */
    var filterWindow: Int = UserGestures.Params.defaultFilterWindow
        set(value) {
            if (value > 0) {
                field = value
                sendResetEvent()
            } else {
                logger.warn("Value (${value}) invalid for emotion (${name}) filter window. \n" +
                        "Needs to be a positive integer of 1 or higher.")
            }
        }

    var entryThreshold: Double = UserGestures.Params.defaultEntryThreshold
        set(value) {
            if (value.isValid()) {
                field = value
                sendResetEvent()
            } else {
                logger.warn("Value (${value}) invalid for emotion (${name}) entry threshold.\n" +
                        "Needs to be between 0.0 and 1.0")
            }
        }

    var exitThreshold: Double = UserGestures.Params.defaultExitThreshold
        set(value) {
            if (value.isValid()) {
                field = value
                sendResetEvent()
            } else {
                logger.warn("Value (${value}) invalid for emotion (${name}) exit threshold.\n" +
                        "Needs to be between 0.0 and 1.0")
            }
        }

    /* Sends a reload user gesture action so the new settings take effect. */
    internal fun sendResetEvent() {
        EventSystem.send(ActionReloadUserGesture.Builder().buildEvent())
    }

    /**
     * The range is inclusive, so 0.0 and 1.0 pass. NaN fails both comparisons and is rejected.
     */
    internal fun Double.isValid(): Boolean {
        return (this >= 0.0 && this <= 1.0)
    }
}
