/*
 * Tag function returning minute 30 of the "hour" Number in the binding; the matched value is
 * ignored.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

internal object HourThirtyTag : (KotlinBinding, Any) -> LocalTime {

    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        return LocalTime.of((binding.ref["hour"] as Number).value!!, 30)
    }

}
