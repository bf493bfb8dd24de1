package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

/**
 * Creates a LocalTime at half past the hour paired with an entity called 'hour'
 */
object HalfTime : (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, n: Any): LocalTime {
        // Argument n is unused; the minute is fixed at 30, and the hour comes from 'hour'.
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), 30)
    }
}
