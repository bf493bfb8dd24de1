package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

/**
 * A Number extension function, that creates a LocalTime based on the number and an hour paired with an entity called 'hour'
 */
object HourMinute24Time : (KotlinBinding, Number) -> LocalTime {
    override fun invoke(binding: KotlinBinding, n: Number): LocalTime {
        // Reads the 'hour' entity; LocalTime.of throws unless the minute is 0–59 and hour24's
        // result is 0–23.
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), n.value!!)
    }
}
