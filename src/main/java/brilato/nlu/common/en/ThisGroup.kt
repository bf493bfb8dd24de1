/*
 * Matches the literal "this" followed by not("weekday").
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal val ThisGroup: GroupBuilder.() -> Unit = {
	+"this"
	not("weekday")
}
