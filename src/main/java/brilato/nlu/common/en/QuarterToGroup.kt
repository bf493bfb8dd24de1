/*
 * Tags "quarter to <hour>" with minute 45 one hour earlier: hour24 result 3 gives 02:45, and 0
 * wraps to 23:45.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal val QuarterToGroup: GroupBuilder.() -> Unit = {
    -"a"
    +"quarter"
    +"to"
    entity<Number>("hour") tag { LocalTime.of(hour24(it.value!!), 45).minusHours(1) }
}
