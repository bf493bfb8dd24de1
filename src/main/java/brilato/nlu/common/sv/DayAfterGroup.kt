/*
 * Group of "dagen efter" with not("day") tagged by DayAfterDate, giving one day later.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder

internal val DayAfterGroup : (GroupBuilder.() -> Unit) = {
    +"dagen efter"
    tag(not("day"), DayAfterDate)
}
