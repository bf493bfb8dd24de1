/*
 * Defines the Swedish date rule. The fixed words "idag", "imorgon", "igår", "jul" and "julafton"
 * are each tagged with a binding built on LocalDate.now(). Two weekday choices are tagged with
 * bindings that read the "weekday" reference, and a "dagen efter" group is added without a tag.
 */
package brilato.nlu.common.sv

import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.kotlin.RuleBuilder
import java.time.LocalDate

internal val DateRule : (RuleBuilder.() -> Unit) = {
    tag(unaryPlus("idag"), DateTodayBinding)
    tag(unaryPlus("imorgon"), DateTomorrowBinding)
    tag(unaryPlus("igår"), DateYesterdayBinding)
    tag(unaryPlus("jul"), DateChristmasBinding)
    tag(unaryPlus("julafton"), DateChristmasBinding)
    tag(choice(WeekdayNotChoice), ThisWeekWeekdayDate)
    tag(choice(NextWeekdayChoice), NextWeekWeekdayDate)
    group(null, DayAfterGroup)
}

/**
 * These bindings ignore the matched text and read the system clock in the default time zone on
 * every call, so the results change at local midnight.
 */
internal val DateTodayBinding: KotlinBinding.(String) -> LocalDate = { LocalDate.now() }
internal val DateTomorrowBinding: KotlinBinding.(String) -> LocalDate = { LocalDate.now().plusDays(1) }
internal val DateYesterdayBinding: KotlinBinding.(String) -> LocalDate = { LocalDate.now().minusDays(1) }
// jul and julafton always resolve to December 24 of the current year, even once it has passed.
internal val DateChristmasBinding: KotlinBinding.(String) -> LocalDate = { LocalDate.now().withMonth(12).withDayOfMonth(24) }
