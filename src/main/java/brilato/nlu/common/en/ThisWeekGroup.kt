/*
 * Puts not("weekday") before the literal "this week", the reverse of ThisGroup's order.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal val ThisWeekGroup: GroupBuilder.() -> Unit = {
	not("weekday")
	+"this week"
}
