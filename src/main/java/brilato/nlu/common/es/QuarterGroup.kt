/*
 * Grammar group of an hour Number followed by "y cuarto", tagged as minute 15 of that hour.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal object QuarterGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        with (group) {
            entity<Number>("hour")
            + ("y cuarto")

            tag {
                // A Number with a null value makes value!! throw NullPointerException.
                LocalTime.of(hour24((ref["hour"] as Number).value!!), 15)
            }
        }
    }
}
