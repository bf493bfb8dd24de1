/*
 * Captures a run of digits followed by "pm" / "p m", handing the digits to PmDigitsTime.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.GroupBuilder

object PmDigitsGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            it.tag(it.regexp("([0-9]+)"), PmDigitsTime)
            +("pm" / "p m")
        }
    }
}
