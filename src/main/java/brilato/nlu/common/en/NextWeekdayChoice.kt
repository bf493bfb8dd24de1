/*
 * Offers two alternative groups, built by NextWeekGroup and NextGroup, in that order.
 */
package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

internal val NextWeekdayChoice: RuleBuilder.() -> Unit = {
	group {
		NextWeekGroup.invoke(this)
	}
	group {
		NextGroup.invoke(this)
	}
}
