package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

/**
 * A period of the day followed by hour and minute, e.g. '下午三点二十'
 */
object PeriodTimeGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.apply {
            // One period word must lead; hour and minute follow, each with its own tag.
            unaryPlus("夜里" / "下午" / "晚上" / "傍晚")

            entity<Number>("hour").tag(AfternoonHourCheck)
            +"点"
            entity<Number>("minute").tag(PmHourMinuteTime)
        }
    }
}
