/*
 * Passes the value of the bound "hour" Number to timePM; a missing or non-Number entry fails the
 * cast, and a null value throws at !!.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object PmHourTime: (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        return timePM((binding.ref["hour"] as Number).value!!)
    }
}
