/*
 * Matches "half past" and an hour, tagging hour24 of that hour at minute 30.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal val HalfPastGroup: GroupBuilder.() -> Unit = {
    +"half past"
    entity<Number>("hour") tag { LocalTime.of(hour24(it.value!!), 30) }
}
