/*
 * Rule that tags each lowercase weekday name with its value binding, numbering Monday 1 through
 * Sunday 7. For example, "friday" yields 5.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

val WeekdayRule : RuleBuilder.() -> Unit = {
    +"monday" tag MondayValue
    +"tuesday" tag TuesdayValue
    +"wednesday" tag WednesdayValue
    +"thursday" tag ThursdayValue
    +"friday" tag FridayValue
    +"saturday" tag SaturdayValue
    +"sunday" tag SundayValue
}
