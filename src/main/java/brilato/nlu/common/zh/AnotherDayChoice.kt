package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder
import brilato.nlu.kotlin.RuleBuilder

/**
 * AnotherDayDate, which DayRule tags on this choice, computes the date.
 */
internal val AnotherDayChoice: RuleBuilder.() -> Unit = {
    group { AnotherDayGroup(this) }
}

// 上 (个) and a weekday
internal val AnotherDayGroup: GroupBuilder.() -> Unit = {
    +"上"
    -"个"
    not("weekday")
}
