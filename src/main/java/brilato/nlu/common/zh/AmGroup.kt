/*
 * Matches a digit run followed by "am" or "a m" and hands the digits to AmHourParser.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

// Hour followed by "am"
object AmGroup : (GroupBuilder) -> Unit {
    override fun invoke(p1: GroupBuilder) {
        with (p1) {
            // Group 1 of this pattern is the digit run that AmHourParser reads.
            tag(regexp("([0-9]+)"), AmHourParser)
            +(div("am", "a m"))
        }
    }
}
