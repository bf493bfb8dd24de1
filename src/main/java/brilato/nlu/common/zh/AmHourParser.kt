/*
 * Builds a morning LocalTime from the digits captured in regexp group 1, using timeAM.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.timeAM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

object AmHourParser : (KotlinBinding, Matcher) -> LocalTime {
    override fun invoke(binding: KotlinBinding, it: Matcher): LocalTime {
        // A digit run beyond Int range makes toInt throw NumberFormatException.
        return timeAM(it.group(1).toInt())
    }
}
