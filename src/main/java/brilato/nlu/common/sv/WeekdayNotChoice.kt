/*
 * Choice of three forms built around not("weekday"): that element followed by "den här veckan",
 * that element after "den här", or that element alone. DateRule tags the choice with
 * ThisWeekWeekdayDate, so every form resolves to a day of the current week.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.GroupBuilder
import brilato.nlu.kotlin.RuleBuilder

internal val WeekdayNotChoice: (RuleBuilder.() -> Unit) = {
    group(null, WeekdayChoiceFirstGroup)
    group(null, WeekdayChoiceSecondGroup)
    not("weekday")
}

internal val WeekdayChoiceFirstGroup: GroupBuilder.() -> Unit = {
    not("weekday")
    +"den här veckan"
}

internal val WeekdayChoiceSecondGroup: GroupBuilder.() -> Unit = {
    +"den här"
    not("weekday")
}
