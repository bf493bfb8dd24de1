/*
 * Matches digits glued to a "p" and then "m", handing the captured digits to PmSuffixPTime.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.GroupBuilder

object PmSuffixPGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            it.tag(it.regexp("([0-9]+)p"), PmSuffixPTime)
            +"m"
        }
    }
}
