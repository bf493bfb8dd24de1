/*
 * Matches a morning word, an hour, 点 and a minute, then builds the time from both numbers.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

// Morning hour and minute group
object MorningGroup : (GroupBuilder) -> Unit {
    override fun invoke(p1: GroupBuilder) {
        with (p1) {
            +(div(div(div("凌晨", "上午"), "早上"), "早晨"))

            // MorningHourCheck throws for hours above 12, so HourMinuteTime can use the hour
            // unchanged.
            tag(entity<Number>("hour"), MorningHourCheck)
            +"点"

            tag(entity<Number>("minute"), HourMinuteTime)
        }
    }
}
