/*
 * Maps fixed day words to single-date bindings and weekday choices to bindings that read the
 * weekday reference; each alternative is tagged with the function that computes its date.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal val DayRule: RuleBuilder.() -> Unit = {
    +"今天" tag TodayDate
    +"明天" tag TomorrowDate
    +"后天" tag DayAfterTomorrowDate
    +"昨天" tag YesterdayDate
    +"前天" tag DayBeforeYesterdayDate
    choice(ThisWeekdayChoice) tag ThisWeekdayDate
    choice(NextWeekdayChoice) tag NextWeekdayDate
    choice(LastWeekdayChoice) tag LastWeekdayDate
}
