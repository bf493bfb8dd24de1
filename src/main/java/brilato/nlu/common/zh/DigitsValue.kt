/*
 * Turns the full regex match (group 0) into an Int; a digit run past Int range makes toInt throw.
 */
package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.util.regex.Matcher

internal object DigitsValue : (KotlinBinding, Matcher) -> Int {
  override fun invoke(binding: KotlinBinding, matcher: Matcher): Int {
    val text = matcher.group(0)
    
    return text.toInt()
  }
}
