/*
 * Matches an hour Number, "en punto", then "de", "la" and "tarde" / "noche", and tags the match
 * with PmHourTime, which reads the "hour" key.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.kotlin.GroupBuilder

object PmHourGroup: (GroupBuilder) -> Unit {
    override fun invoke(it: GroupBuilder) {
        with(it) {
            entity<Number>("hour")
            -"en punto"
            +"de"
            +"la"
            +("tarde" / "noche")
            it.tag(PmHourTime)
        }
    }
}
