package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object HourMinuteTime : KotlinBinding.(Number) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Number): LocalTime {
        // Uses the raw hour, e.g. 9 and 30 give 09:30; out-of-range values throw.
        return LocalTime.of((binding.ref["hour"] as Number).value!!, it.value!!)
    }
}
