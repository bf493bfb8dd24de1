/*
 * Offers groups from ThisWeekGroup and ThisGroup, then adds a bare not("weekday") element.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal val ThisWeekdayChoice: RuleBuilder.() -> Unit = {
	group {
		ThisWeekGroup.invoke(this)
	}
	group {
		ThisGroup.invoke(this)
	}
	not("weekday")
}
