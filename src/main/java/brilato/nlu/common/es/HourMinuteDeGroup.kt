/*
 * Tags "hour y minute de la mañana" with a LocalTime taken from both Number entities.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal object HourMinuteDeGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        with (group) {
            entity<Number>("hour")
            - "y"
            entity<Number>("minute")
            
            + "de"
            + "la"
            +"mañana"

            tag {
                // The hour goes in without hour24, so it must already be 0..23 and the minute
                // 0..59, or LocalTime.of throws.
                LocalTime.of((ref["hour"] as Number).value!!, (ref["minute"] as Number).value!!)
            }
        }
    }
}
