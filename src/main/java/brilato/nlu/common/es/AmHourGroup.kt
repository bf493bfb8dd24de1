/*
 * Builds a grammar group from a digit-run regexp, tagged with timeAM of those digits, followed by
 * ("am" / "a m").
 */
package brilato.nlu.common.es

import brilato.nlu.common.timeAM
import brilato.nlu.kotlin.GroupBuilder

internal object AmHourGroup : (GroupBuilder) -> Unit {

    override fun invoke(group: GroupBuilder) {
        with (group) {
            tag(regexp("([0-9]+)")) { timeAM(it.group(1).toInt()) }
            +(("am" / "a m"))
        }
    }

}
