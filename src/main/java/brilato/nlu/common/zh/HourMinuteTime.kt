/*
 * Builds a LocalTime from the "hour" binding and the given minute number, rejecting minutes above
 * 59.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object HourMinuteTime : (KotlinBinding, Number) -> LocalTime {
    override fun invoke(binding: KotlinBinding, n: Number): LocalTime {
        check(n.value!! <= 59)
        // The hour is used unchanged, so hour 9 with minute 30 gives 09:30, and LocalTime.of
        // throws for an hour above 23.
        val hour = (binding.ref["hour"] as Number).value!!
        return LocalTime.of(hour, n.value!!)
    }
}
