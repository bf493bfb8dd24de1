/*
 * Matches an hour number, '点', then '一 刻'; the group's QuarterTime tag produces quarter past.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

object HourQuarterGroup : (GroupBuilder) -> Unit {
    override fun invoke(group: GroupBuilder) {
        group.apply {

            // QuarterTime looks this entity up by name.
            entity<Number>("hour")

            +"点"

            +"一 刻"
        }.tag(QuarterTime)
    }
}
