package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

/**
 * Rejects minutes above 59; "minutes" is optional and the hour's tag reads the minute bound before
 * it, so order matters.
 */
internal val MinutePastHourGroup: GroupBuilder.() -> Unit = {
    entity<Number>("minute") tag { check(it.value!! <= 59) }
    -("minute" / "minutes")
    +"past"
    // combines the hour with the minute bound earlier in this group
    entity<Number>("hour") tag { LocalTime.of(hour24(it.value!!), (ref["minute"] as Number).value!!) }
}
