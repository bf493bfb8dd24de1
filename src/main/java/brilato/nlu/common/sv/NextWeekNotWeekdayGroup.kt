/*
 * Group of not("weekday") followed by the words "nästa" and "vecka", one branch of
 * NextWeekdayChoice.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val NextWeekNotWeekdayGroup: (GroupBuilder.() -> Unit) = {
    not("weekday")
    +"nästa"
    +"vecka"
}
