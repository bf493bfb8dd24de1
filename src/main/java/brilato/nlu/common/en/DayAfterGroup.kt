/*
 * After the literal "the day after", the not("day") element is tagged with DayAfterDate.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.GroupBuilder

internal val DayAfterGroup: GroupBuilder.() -> Unit = {
	+"the day after"
	tag(not("day"), DayAfterDate)
}
