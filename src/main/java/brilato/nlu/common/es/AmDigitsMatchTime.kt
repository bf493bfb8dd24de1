/*
 * Turns a Matcher into a LocalTime by parsing capture group 1 and passing it to timeAM.
 */
package brilato.nlu.common.es

import brilato.nlu.common.timeAM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

internal object AmDigitsMatchTime : (KotlinBinding, Matcher) -> LocalTime {

    override fun invoke(binding: KotlinBinding, it: Matcher): LocalTime {
        // Group 1 must be decimal digits within Int range, or toInt throws.
        return timeAM(it.group(1).toInt())
    }

}
