package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

/**
 * Tag order pairs each phrase with its binding; dates use today's system clock.
 */
internal val DateRule : (RuleBuilder.() -> Unit) = {
    tag(unaryPlus("idag"), DateTodayBinding)
    tag(unaryPlus("imorgon"), DateTomorrowBinding)
    tag(unaryPlus("igår"), DateYesterdayBinding)
    tag(unaryPlus("jul"), DateChristmasBinding)
    tag(choice(WeekdayNotChoice), ThisWeekWeekdayDate)
    tag(choice(NextWeekdayChoice), NextWeekWeekdayDate)
    group(null, DayAfterGroup)
}
