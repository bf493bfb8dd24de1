/*
 * Choice between the two next-week weekday word orders, which DateRule tags with
 * NextWeekWeekdayDate.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

internal val NextWeekdayChoice: (RuleBuilder.() -> Unit) = {
    group(null, NextWeekNotWeekdayGroup)
    group(null, NextWeekWeekdayGroup)
}
