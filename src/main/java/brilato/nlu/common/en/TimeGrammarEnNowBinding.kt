/*
 * Returns the current local time on every call, ignoring both arguments.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

val TimeGrammarEnNowBinding = { it : KotlinBinding, _ : String -> LocalTime.now() }
