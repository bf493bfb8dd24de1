/*
 * Returns the PM time for the bound "hour" number through timePM, with no range check of its own.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object PmHourValue : (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        // A missing "hour" binding makes the cast throw before timePM runs.
        return timePM((binding.ref["hour"] as Number).value!!)
    }
}
