/*
 * Puts not("weekday") before the literal "next week", the reverse of NextGroup's order.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal val NextWeekGroup: GroupBuilder.() -> Unit = {
	not("weekday")
	+"next week"
}
