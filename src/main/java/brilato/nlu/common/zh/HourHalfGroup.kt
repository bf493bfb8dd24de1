/*
 * Matches an hour number, '点', then '半'; the group's HalfTime tag produces half past.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

object HourHalfGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.apply {

            // HalfTime looks this entity up by the name 'hour'.
            entity<Number>("hour")

            +"点"

            +"半"
        }.tag(HalfTime)
    }
}
