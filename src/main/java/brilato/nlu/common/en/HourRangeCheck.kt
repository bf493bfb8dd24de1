/*
 * Throws from check when an hour number is above 23.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.grammar.KotlinBinding

internal val HourRangeCheck = { _: KotlinBinding, x: Number -> check(x.value!!<=23) }
