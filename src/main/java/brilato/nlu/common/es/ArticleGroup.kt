/*
 * Builds a grammar rule for Spanish clock times after "a las", choosing among phrasings whose tags
 * turn the matched numbers into a LocalTime. Shared groups supply most phrasings, while the inline
 * ones cover half past, quarter to, pm hour-minute pairs and on-the-hour morning times.
 */
package brilato.nlu.common.es

import brilato.nlu.common.Number
import brilato.nlu.common.hour24
import brilato.nlu.common.hourPM
import brilato.nlu.common.timeAM
import brilato.nlu.kotlin.GroupBuilder
import java.time.LocalTime

val ArticleGroup: GroupBuilder.() -> Unit = {

    -"a"
    -"las"
    choice {
        group { HourOnTheHourGroup(this) }
        group { HalfGroup(this) }
        group { QuarterGroup(this) }
        group { HourMinuteGroup(this) }
        group { HourMinuteDeGroup(this) }
        group {
            entity<Number>("hour")
            +("y media")
            +("de")
            +("la")
            +("mañana")
            tag {
                var h = (ref["hour"] as Number).value!!
                // Half past: the minute is fixed at 30 and the hour goes through hour24.
                LocalTime.of(hour24(h),30)
            }
        }
        group {
            entity<Number>("hour")
            +("menos cuarto")
            tag {
                // Quarter to: the time is one hour before the hour24 result, at minute 45, so a
                // result of 3 gives 02:45.
                LocalTime.of(hour24((ref["hour"] as Number).value!!) - 1,45)
            }
        }
        group {
            entity<Number>("hour") tag {
                // check throws IllegalStateException for hours above 12, and the minute check does
                // the same above 59.
                check(it.value!! <= 12)
            }
            entity<Number>("minute") tag {
                check(it.value!! <= 59)
                LocalTime.of(hourPM((ref["hour"] as Number).value!!), it.value!!)
            }
            +("pm" / "p m")
        }
        group {
            entity<Number>("hour")
            -("en punto")
            +("de")
            +("la")
            +("mañana")
            tag {
                var h = (ref["hour"] as Number).value!!
                timeAM (h)
            }
        }
        group { PmHourGroup(this) }
        group { HourMinutePmGroup(this) }
        group { PmSuffixPGroup(this) }
        group { PmDigitsGroup(this) }
        // Capture group 1 holds the digits before "pm".
        regexp("([0-9]+)pm") tag PmDigitsMatchTime
        group { AmSuffixAGroup(this) }
        group { AmHourGroup(this) }
        regexp("([0-9]+)am") tag AmDigitsMatchTime
    }
}
