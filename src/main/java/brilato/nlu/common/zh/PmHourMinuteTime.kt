/*
 * Combines the "hour" binding, shifted by hourPM, with the given number as the minutes.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hourPM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object PmHourMinuteTime : (KotlinBinding, Number) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Number): LocalTime {
        // No minute bound is checked here, so LocalTime.of throws for minutes above 59.
        return LocalTime.of(hourPM((binding.ref["hour"] as Number).value!!), it.value!!)
    }
}
