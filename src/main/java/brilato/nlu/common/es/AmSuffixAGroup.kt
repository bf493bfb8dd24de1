/*
 * Matches digits glued to an "a" and then "m", handing the captured digits to AmSuffixATime.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.GroupBuilder

object AmSuffixAGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            it.tag(it.regexp("([0-9]+)a"), AmSuffixATime)
            +"m"
        }
    }
}
