package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

// Hour without a time-of-day word, read as a 24-hour clock value
object Hour24Group : (GroupBuilder) -> Unit {
    override fun invoke(p1: GroupBuilder) {
        with (p1) {
            // With no time-of-day word, "钟" and "整" stay optional after "点".
            entity<Number>("hour")
            +"点"
            -"钟"
            -"整"

            tag(Hour24Value)
        }
    }
}
