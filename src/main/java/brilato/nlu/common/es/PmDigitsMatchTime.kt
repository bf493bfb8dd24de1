/*
 * Parses capture group 1 of a regex Matcher as an Int and returns timePM of it, so a capture of
 * "3" gives timePM(3).
 */
package brilato.nlu.common.es

import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

object PmDigitsMatchTime : (KotlinBinding, Matcher) -> LocalTime {

    override fun invoke(binding: KotlinBinding, matcher: Matcher): LocalTime {
        // Digits beyond Int range make toInt throw NumberFormatException.
        val hour = matcher.group(1).toInt()
        return timePM(hour)
    }


}
