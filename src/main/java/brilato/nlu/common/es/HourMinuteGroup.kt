/*
 * Grammar group of an hour Number, "y" and a minute Number, tagged as a LocalTime.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal object HourMinuteGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        with (group) {
            entity<Number>("hour")
            - "y"
            entity<Number>("minute")

            tag {
                // The hour goes through hour24 but the minute is used as is, so a minute outside
                // 0..59 throws DateTimeException.
                LocalTime.of(hour24((ref["hour"] as Number).value!!), (ref["minute"] as Number).value!!)
            }
        }
    }
}
