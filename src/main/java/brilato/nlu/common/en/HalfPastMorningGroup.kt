/*
 * Matches "half past <hour> in the morning", passing the raw hour to LocalTime at minute 30.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal val HalfPastMorningGroup: GroupBuilder.() -> Unit = {
    +"half past"
    entity<Number>("hour") tag { LocalTime.of(it.value!!, 30) }
    +"in the morning"
}
