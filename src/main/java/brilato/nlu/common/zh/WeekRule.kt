/*
 * Tags 这周 or 本周 with the current-week span and 下周 with next week's.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal val WeekRule: RuleBuilder.() -> Unit = {
    +("这周" / "本周") tag ThisWeekDate
    +"下周" tag NextWeekDate
}
