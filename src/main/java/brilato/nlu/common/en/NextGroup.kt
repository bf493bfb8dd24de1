/*
 * Matches the literal "next" followed by not("weekday"), in that order.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal val NextGroup: GroupBuilder.() -> Unit = {
	+"next"
	not("weekday")
}
