package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder
import brilato.nlu.kotlin.RuleBuilder

/**
 * LastWeekdayDate, which DayRule tags on this choice, computes the date.
 */
internal val LastWeekdayChoice: RuleBuilder.() -> Unit = {
    group { LastWeekdayGroup(this) }
}

// 上 (个) and a weekday
internal val LastWeekdayGroup: GroupBuilder.() -> Unit = {
    +"上"
    -"个"
    not("weekday")
}
