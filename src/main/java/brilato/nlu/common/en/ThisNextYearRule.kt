/*
 * Rule that tags the phrase "this year" with ThisYearDate and "next year" with NextYearDate.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

val ThisNextYearRule : RuleBuilder.() -> Unit = {
    +"this year" tag ThisYearDate
    +"next year" tag NextYearDate
}
