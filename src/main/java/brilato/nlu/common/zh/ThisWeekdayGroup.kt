/*
 * Group built from 这 or 本, then 个 with unary minus, then not("weekday").
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal val ThisWeekdayGroup: GroupBuilder.() -> Unit = {
    +("这" / "本")
    -"个"
    not("weekday")
}
