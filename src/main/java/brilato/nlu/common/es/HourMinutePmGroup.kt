/*
 * Reads an hour Number, "y", a minute Number, then "de", "la" and "tarde" / "noche", and tags the
 * match with HourMinuteTime.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

object HourMinutePmGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            // "hour" and "minute" are the keys HourMinuteTime reads from binding.ref, so renaming
            // either breaks it.
            entity<Number>("hour")
            -"y"
            entity<Number>("minute")
            +"de"
            +"la"
            +("tarde" / "noche")
            it.tag(HourMinuteTime)
        }
    }
}
