/*
 * Returns timePM of the digits captured before the "p"; for "9p", group(1) is "9", so the result
 * is timePM(9).
 */
package brilato.nlu.common.es

import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

object PmSuffixPTime : (KotlinBinding, Matcher) -> LocalTime {
    override fun invoke(binding: KotlinBinding, group: Matcher): LocalTime {
        return timePM(group.group(1).toInt())
    }
}
