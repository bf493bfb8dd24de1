/*
 * Builds a LocalTime at minute zero from the "hour" entity bound by HourOnTheHourGroup, after
 * passing the hour through hour24.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object HourOnTheHour: (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), 0)
    }
}
