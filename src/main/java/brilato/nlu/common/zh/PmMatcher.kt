/*
 * Turns a regex match into a LocalTime by reading the first capture group as an integer and
 * passing it to timePM.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.timePM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

internal class PmMatcher : (KotlinBinding, Matcher) -> LocalTime {
    override fun invoke(bindings: KotlinBinding, matcher: Matcher): LocalTime {
        return timePM(matcher.group(1).toInt())
    }
}
