package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

/**
 * AnotherDayDate, which DayRule tags on this choice, computes the date.
 */
internal val AnotherDayChoice: RuleBuilder.() -> Unit = {
    group { AnotherDayGroup(this) }
}
