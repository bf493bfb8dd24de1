package brilato.nlu.common.zh

import brilato.nlu.common.Number
import brilato.nlu.common.Time
import brilato.nlu.kotlin.*
import java.time.Duration
import java.time.LocalTime

val TimeGrammarZh = grammar {
    rule(optional = true) {
        group {
            -"在"
            choice {
                group { timeGroup1() }
                group { timeGroup2() }
                group { timeGroup3() }
                group { timeGroup4() }
                group { timeGroup5() }
                group { timeGroup6() }
                group { timeGroup7() }
                group { timeGroup8() }
                group {
                    // Two bare numbers in a row are read as hour, then minute.
                    tag(entity<Number>("hour")) { it }
                    tag(entity<Number>("minute")) { it }
                }
                group { timeGroup10() }
                group { timeGroup11() }
                group { timeGroup12() }
                // The captured digits get 12 added, so "3pm" becomes 15:00.
                tag(regexp("([0-9]+)pm")) { Time.of(it.toInt() + 12, 0) }
                group { timeGroup14() }
                group { timeGroup15() }
                tag(regexp("([0-9]+)am")) { Time.of(it.toInt(), 0) }
            }
        }
        tag(+"现在") { LocalTime.now() }
        // A span starting at 13:00 and lasting five hours, so it covers 13:00 to 18:00.
        tag(+"下午") { Time(LocalTime.of(13, 0), Duration.ofHours(5)) }
        tag(+"午后") { Time(LocalTime.of(13, 0), Duration.ofHours(5)) }
        // The morning words share one span: 06:00 plus five hours, ending at 11:00.
        tag(+"早上") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
        tag(+"早晨") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
        tag(+"上午") { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }
    }
}
