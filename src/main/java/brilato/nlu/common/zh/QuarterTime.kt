package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

/**
 * Creates a LocalTime at a quarter past the hour paired with an entity called 'hour'
 */
object QuarterTime : (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, n: Any): LocalTime {
        // Argument n is unused; only 'hour' is read, and the minute is fixed at 15.
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), 15)
    }
}
