/*
 * Grammar group for compact morning times: digits glued to "a", followed by "m".
 */
package brilato.nlu.common.zh

import brilato.nlu.common.timeAM
import brilato.nlu.kotlin.GroupBuilder

internal class CompactAmGroup : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        val group = builder
        with(group) {
            // For "9a", group 1 is "9", so the tag becomes timeAM(9).
            group.tag(group.regexp("([0-9]+)a")) { timeAM(it.group(1).toInt()) }
            +"m"
        }
    }
}
