/*
 * Grammar group for afternoon times written as digits followed by "pm" or "p m".
 */
package brilato.nlu.common.zh

import brilato.nlu.common.timePM
import brilato.nlu.kotlin.GroupBuilder

internal class NumberPmGroup : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        val group = builder
        with(group) {
            // For the digits "3" followed by "pm", the tag is timePM(3).
            group.tag(group.regexp("([0-9]+)")) { timePM(it.group(1).toInt()) }
            +("pm" / "p m")
        }
    }
}
