package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.common.hourPM
import brilato.nlu.common.timeAM
import brilato.nlu.common.timePM
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

// Optional "at" followed by one of the supported ways of saying a time
val TimeGrammarEnAtGroup: GroupBuilder.() -> Unit = {
    -"at"
    choice {
        // Alternatives are tried in this order, so earlier groups take precedence when several
        // could match the same words.
        // seven o'clock
        group {
            entity<Number>("hour")
            +"o'clock"
            // The spoken hour goes through hour24 and minutes are always zero, so "seven
            // o'clock" gives hour24(7):00.
            tag { LocalTime.of(hour24((ref["hour"] as Number).value!!), 0) }
        }
        group { HalfPastGroup() }
        group { HalfPastMorningGroup() }
        group { QuarterPastGroup() }
        group { QuarterToGroup() }
        group { MinutePastHourGroup() }
        group {
            entity<Number>("hour") tag { }
            // The minute is capped at 59 here; the hour gets no check, so LocalTime.of throws for
            // hours above 23.
            entity<Number>("minute") tag { check(it.value!! <= 59); LocalTime.of((ref["hour"] as Number).value!!, it.value!!) }
        }
        group {
            // Limits the hour to 12 before the "pm" shift, e.g. 3 and 15 becomes 15:15.
            entity<Number>("hour") tag { check(it.value!! <= 12) }
            entity<Number>("minute") tag { check(it.value!! <= 59); LocalTime.of(hourPM((ref["hour"] as Number).value!!), it.value!!) }
            +("pm" / "p m")
        }
        group {
            entity<Number>("hour")
            +"in the morning"
            // A bare hour with "in the morning" gives a time with zero minutes via timeAM.
            tag { timeAM((ref["hour"] as Number).value!!) }
        }
        // three in the afternoon / evening
        group {
            entity<Number>("hour")
            +"in the"
            +("afternoon" / "evening")
            tag { timePM((ref["hour"] as Number).value!!) }
        }
        // pm: "7pm", "7 pm", "7 p m"
        group {
            // Handles input where the "p" is fused to the digits and split from the "m", as in
            // "7p m"; the captured digits go to timePM.
            tag(regexp("([0-9]+)p")) { timePM(it.group(1).toInt()) }
            +"m"
        }
        group {
            // The bare-number rule only yields a time when a following "pm" or "p m" token
            // matches.
            tag(regexp("([0-9]+)")) { timePM(it.group(1).toInt()) }
            +("pm" / "p m")
        }
        // Matches "7pm" written as one token; the digits are shifted by hourPM, minutes fixed at
        // 0.
        regexp("([0-9]+)pm") tag { LocalTime.of(hourPM(it.group(1).toInt()), 0) }
        // am: "7am", "7 am", "7 a m"
        group {
            tag(regexp("([0-9]+)a")) { timeAM(it.group(1).toInt()) }
            +"m"
        }
        group {
            tag(regexp("([0-9]+)")) { timeAM(it.group(1).toInt()) }
            +("am" / "a m")
        }
        regexp("([0-9]+)am") tag { timeAM(it.group(1).toInt()) }
    }
}
