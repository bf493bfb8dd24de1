/*
 * Parses the whole regexp match as an Int, so a run beyond Int range makes toInt throw
 * NumberFormatException.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding
import java.util.regex.Matcher

internal object DigitsTag : (KotlinBinding, Matcher) -> Int {

    override fun invoke(binding: KotlinBinding, matcher: Matcher) =
            matcher.group().toInt()
}
