/*
 * Combines the this-weekday group with a not("weekday") term as one choice.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal val ThisWeekdayChoice: RuleBuilder.() -> Unit = {
    group { ThisWeekdayGroup(this) }
    not("weekday")
}
