/*
 * Tags "quarter past <hour>" with hour24 of the hour at minute 15; a null hour throws.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

internal val QuarterPastGroup: GroupBuilder.() -> Unit = {
    -"a"
    +"quarter"
    +"past"
    entity<Number>("hour") tag { LocalTime.of(hour24(it.value!!), 15) }
}
