package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.common.timeAM
import brilato.nlu.common.timePM
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.LocalTime

val TimeGrammarEn = grammar(Language.ENGLISH_US) {

    ref<Time> {

        // The empty first option makes each qualifier optional, so a bare time and "around seven"
        // both match the same alternatives.
        slash("", "over", "around", "approximately", "exactly") {
            // HH:MM
            HourMin()

            // HH am/pm
            HourAmPm()

            // seven o'clock
            group {
                entity<Number>("hour")
                +"o'clock"
                // The spoken hour goes through hour24 and minutes are always zero, so "seven
                // o'clock" gives hour24(7):00.
                tag { LocalTime.of(hour24((ref["hour"] as Number).value!!), 0) }
            }

            // three in the morning / afternoon / evening
            HourInTheMorning()
            group {
                entity<Number>("hour")
                +"in the"
                +("afternoon" / "evening")
                tag { (ref["hour"] as Number).value!!.timePM() }
            }

            // pm: "7pm", "7 pm", "7 p m"
            group {
                // Handles input where the "p" is fused to the digits and split from the "m", as in
                // "7p m"; the captured digits go to timePM.
                tag(regexp("([0-9]+)p")) { it.group(1).toInt().timePM() }
                +"m"
            }
            group {
                // The bare-number rule only yields a time when a following "pm" or "p m" token
                // matches.
                tag(regexp("([0-9]+)")) { it.group(1).toInt().timePM() }
                +("pm" / "p m")
            }
            tag(regexp("([0-9]+)pm")) { it.group(1).toInt().timePM() }

            // am: "7am", "7 am", "7 a m"
            group {
                tag(regexp("([0-9]+)a")) { it.group(1).toInt().timeAM() }
                +"m"
            }
            group {
                tag(regexp("([0-9]+)")) { it.group(1).toInt().timeAM() }
                +("am" / "a m")
            }
            tag(regexp("([0-9]+)am")) { it.group(1).toInt().timeAM() }
        }
    }
}
