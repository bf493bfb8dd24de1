package brilato.nlu.common.en

import brilato.nlu.common.Number
import brilato.nlu.common.hourPM
import brilato.nlu.common.timeAM
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

// Optional "at" followed by one of the supported ways of saying a time
val TimeGrammarEnAtGroup: GroupBuilder.() -> Unit = {
    -"at"
    choice {
        // Alternatives are tried in this order, so earlier groups take precedence when several
        // could match the same words.
        group { TimeGrammarEnGroup1() }
        group { TimeGrammarEnGroup2() }
        group { TimeGrammarEnGroup3() }
        group { TimeGrammarEnGroup4() }
        group { TimeGrammarEnGroup5() }
        group { TimeGrammarEnGroup6() }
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
        group { TimeGrammarEnGroup10() }
        group { TimeGrammarEnGroup11() }
        group { TimeGrammarEnGroup12() }
        // Matches "7pm" written as one token; the digits are shifted by hourPM, minutes fixed at
        // 0.
        regexp("([0-9]+)pm") tag { LocalTime.of(hourPM(it.group(1).toInt()), 0) }
        group { TimeGrammarEnGroup14() }
        group { TimeGrammarEnGroup15() }
        regexp("([0-9]+)am") tag { timeAM(it.group(1).toInt()) }
    }
}
