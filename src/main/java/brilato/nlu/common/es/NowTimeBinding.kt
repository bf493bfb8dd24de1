/*
 * Ignores its string argument and returns the current local time.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalTime

val NowTimeBinding: KotlinBinding.(String) -> LocalTime = {
    LocalTime.now()
}
