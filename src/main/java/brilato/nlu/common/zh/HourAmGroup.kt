/*
 * Grammar group for Chinese morning hours: one of four morning words, a number entity bound as
 * "hour", then 点.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.timeAM
import brilato.nlu.kotlin.GroupBuilder

internal class HourAmGroup : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        val group = builder
        with(group) {
            +("凌晨" / "上午" / "早上" / "早晨")
            entity<Number>("hour")
            +"点"
            -"钟"
            -"整"
            // The tag reads the "hour" entity back from ref, and a null value throws at !!.
            group.tag { timeAM((ref["hour"] as Number).value!!) }
        }
    }
}
