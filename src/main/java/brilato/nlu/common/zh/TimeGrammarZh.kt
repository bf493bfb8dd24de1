/*
 * Defines one public Mandarin rule for times of day: either "在" followed by exactly one of several
 * hour, minute, am/pm and period sub-grammars, or one of several fixed words tagged directly with
 * a time value.
 */
package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.Time
import brilato.nlu.kotlin.*
import brilato.util.Language
import java.time.Duration
import java.time.LocalTime

/**
 * Mandarin time grammar.
 */
val TimeGrammarZh = grammar(Language.MANDARIN) {
    rule(public = true) {
        group {
            -"在"
            choice {
                group { Hour24Group(this) }
                group { HourAmGroup()(this) }
                group { PmHourGroup(this) }
                group { HourMinuteGroup(this) }
                group { MorningGroup(this) }
                group { PeriodTimeGroup(this) }
                group { HourHalfGroup(this) }
                group { HourQuarterGroup(this) }
                group {
                    tag(entity<Number>("hour"), Hour23Check)
                    tag(entity<Number>("minute"), HourMinuteTime)
                }
                group { PmTimeGroup()(this) }
                group { CompactPmGroup()(this) }
                group { NumberPmGroup()(this) }
                // The regex captures the digits before a literal "pm" as group 1, so "3pm" hands
                // "3" to PmMatcher.
                tag(regexp("([0-9]+)pm"), PmMatcher())
                group { CompactAmGroup()(this) }
                group { AmGroup(this) }
                tag(regexp("([0-9]+)am"), AmMatcher())
            }
        }
        // The lambda reads the clock each time the tag runs, not once when the grammar is built.
        tag(+"现在") { LocalTime.now() }
        // A start plus a five-hour span, so this covers 13:00 through 18:00.
        tag(+"下午") { Time(LocalTime.of(13, 0), Duration.ofHours(5)) }
        tag(+"午后") { Time(LocalTime.of(13, 0), Duration.ofHours(5)) }
        // Starts at 6:00 and spans five hours, ending at 11:00.
        tag(+"早上") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
        tag(+"早晨") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
        tag(+"上午") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
    }
}
