/*
 * Matches an evening or afternoon word, an hour and 点, then tags the match with PmHourValue.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

// Evening / afternoon hour group
object PmHourGroup : (GroupBuilder) -> Unit {
    override fun invoke(p1: GroupBuilder) {
        with (p1) {
            +(div(div(div("夜里", "下午"),"晚上"), "傍晚"))
            entity<Number>("hour")
            +"点"
            -"钟"
            -"整"

            // PmHourValue reads the hour entity bound above and turns it into a PM time through
            // timePM.
            tag(PmHourValue)
        }
    }
}
