/*
 * The hour tag only range-checks; the minute tag builds the LocalTime from both numbers.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

/**
 * Hour, '点' and minute, such as '三点二十'
 */
object HourMinuteGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.apply {

            entity<Number>("hour").tag(Hour24Check)

            +"点"

            // HourMinute24Time reads the earlier entity by the name 'hour'.
            entity<Number>("minute").tag(HourMinute24Time)
        }
    }
}
