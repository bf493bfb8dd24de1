package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hourPM
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal class PmTimeGroup : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        val group = builder
        with(group) {
            val hour = entity<Number>("hour")
            // Rejects hours above 12, since they are read on a 12-hour clock; a failed check
            // throws.
            group.tag(hour) { check(it.value!! <= 12) }
            val minute = entity<Number>("minute")
            group.tag(minute) {
                // Minutes above 59 are rejected here, before LocalTime.of would throw on them.
                check(it.value!! <= 59)
                // The hour is given on a 12-hour clock and converted to its afternoon value
                LocalTime.of(hourPM((ref["hour"] as Number).value!!), it.value!!)
            }
            +("pm" / "p m")
        }
    }
}
