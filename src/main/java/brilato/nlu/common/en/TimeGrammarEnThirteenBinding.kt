/*
 * Always yields 13:00 paired with a Duration of 13-8, five hours, ignoring both arguments.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Time
import brilato.nlu.grammar.KotlinBinding
import java.time.Duration
import java.time.LocalTime

val TimeGrammarEnThirteenBinding = { it : KotlinBinding, _: String -> Time(LocalTime.of(13, 0), Duration.ofHours(13-8)) }
