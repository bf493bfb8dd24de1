/*
 * Reads the number bound as "hour" and returns that hour, passed through hour24, at minute zero.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

object Hour24Value : (KotlinBinding, Any) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Any): LocalTime {
        // A missing or non-Number "hour" binding makes the cast throw, and LocalTime.of rejects an
        // hour outside 0 to 23.
        return LocalTime.of(hour24((binding.ref["hour"] as Number).value!!), 0)
    }
}
