/*
 * Wraps the next-weekday group as one grouped alternative for rule choices.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal val NextWeekdayChoice: RuleBuilder.() -> Unit = {
    group { NextWeekdayGroup(this) }
}
