/*
 * Turns capture group 1 of an "a"-suffixed match into a LocalTime through timeAM; for "7a",
 * group(1) is "7", so timeAM(7).
 */
package brilato.nlu.common.es

import brilato.nlu.common.timeAM
import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime
import java.util.regex.Matcher

object AmSuffixATime : (KotlinBinding, Matcher) -> LocalTime {
    override fun invoke(binding: KotlinBinding, group: Matcher): LocalTime {
        return timeAM(group.group(1).toInt())
    }
}
