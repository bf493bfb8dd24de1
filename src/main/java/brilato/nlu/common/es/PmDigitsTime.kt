/*
 * Used by PmDigitsGroup: capture group 1 is parsed as an Int and passed to timePM, so "8 pm" gives
 * timePM(8).
 */
package brilato.nlu.common.es

import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

object PmDigitsTime: (KotlinBinding, Matcher) -> LocalTime {
    override fun invoke(binding: KotlinBinding, group: Matcher): LocalTime {
        return timePM(group.group(1).toInt())
    }
}
