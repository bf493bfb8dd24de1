/*
 * Builds the US English time grammar as one public rule that includes TimeGrammarEnAtGroup and
 * tags "now", "afternoon" and "morning" with a Time made of a start clock time and a span.
 */
package brilato.nlu.common.en

import brilato.nlu.common.Time
import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.RuleBuilder
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.Duration
import java.time.LocalTime

val TimeGrammarEn: Grammar = grammar(Language.ENGLISH_US) {
    // Afternoon starts at 12:00 and lasts six hours, so it ends at 18:00.
    val ruleInit: RuleBuilder.() -> Unit = {
        group(block = TimeGrammarEnAtGroup)
        (+"now").tag { Time(LocalTime.now(), Duration.ZERO) }
        (+"afternoon").tag { Time(LocalTime.of(12, 0), Duration.ofHours(6)) }
        // Morning spans 06:00 to 11:00
        (+"morning").tag { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
    }
    rule(public = true, definition = ruleInit)

}
