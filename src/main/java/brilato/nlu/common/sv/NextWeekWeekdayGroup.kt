/*
 * Group of the word "nästa" followed by not("weekday"), the other branch of NextWeekdayChoice.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val NextWeekWeekdayGroup: (GroupBuilder.() -> Unit) = {
    +"nästa"
    not("weekday")
}
