package brilato.nlu.common.en

import brilato.nlu.common.Time
import brilato.nlu.kotlin.GrammarBuilder
import brilato.nlu.kotlin.RuleBuilder
import java.time.Duration
import java.time.LocalTime

/**
 * Phrases map to a Time of start plus duration; "now" has zero length, "afternoon" runs 12:00 to
 * 18:00.
 */
private val TimeGrammarEn: GrammarBuilder.() -> Unit = {
    val ruleInit: RuleBuilder.() -> Unit = {
        group { }
        (+"now").tag { Time(LocalTime.now(), Duration.ZERO) }
        (+"afternoon").tag { Time(LocalTime.of(12, 0), Duration.ofHours(6)) }
        // Morning spans 06:00 to 11:00
        (+"morning").tag { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
    }
    rule(priority = true, init = ruleInit)

}
