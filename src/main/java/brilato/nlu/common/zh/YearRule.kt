/*
 * Tags 今年 with the current-year span and 明年 with next year's span.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal val YearRule: RuleBuilder.() -> Unit = {
    +"今年" tag ThisYearDate
    +"明年" tag NextYearDate
}
