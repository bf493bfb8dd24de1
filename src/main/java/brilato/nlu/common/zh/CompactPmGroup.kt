/*
 * Grammar group for compact afternoon times: digits glued to "p", followed by "m".
 */
package brilato.nlu.common.zh

import brilato.nlu.common.timePM
import brilato.nlu.kotlin.GroupBuilder

internal class CompactPmGroup : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        val group = builder
        with(group) {
            // For "9p", group 1 is "9", so the tag becomes timePM(9).
            group.tag(group.regexp("([0-9]+)p")) { timePM(it.group(1).toInt()) }
            +"m"
        }
    }
}
