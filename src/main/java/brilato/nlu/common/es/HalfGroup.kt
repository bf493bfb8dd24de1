/*
 * Grammar group of an hour Number then "y media", tagged as minute 30 of that hour.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal object HalfGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        with (group) {
            entity<Number>("hour")
            + ("y media")

            tag {
                // hour24's result must lie in 0..23, or LocalTime.of throws DateTimeException.
                LocalTime.of(hour24((ref["hour"] as Number).value!!), 30)
            }
        }
    }
}
