/*
 * Matches an hour Number followed by "en punto" and tags it with HourOnTheHour, which reads the
 * "hour" key.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

object HourOnTheHourGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            entity<Number>("hour")
            -"en punto"
            it.tag(HourOnTheHour)
        }
    }
}
