/*
 * Builds a LocalTime from the "hour" and "minute" entities bound by HourMinutePmGroup, passing the
 * hour through hour24.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object HourMinuteTime : (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        // A missing or non-Number entry fails the cast, a null value throws at !!, and a minute
        // outside 0–59 makes LocalTime.of throw.
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), (binding.ref["minute"] as Number).value!!)
    }
}
