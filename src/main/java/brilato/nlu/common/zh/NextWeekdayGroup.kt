/*
 * Group built from 下 with unary plus, 个 with unary minus, then not("weekday").
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal val NextWeekdayGroup: GroupBuilder.() -> Unit = {
    +"下"
    -"个"
    not("weekday")
}
