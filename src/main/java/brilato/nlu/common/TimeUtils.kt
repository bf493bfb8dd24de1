/*
 * Helpers turning 12-hour clock hours into 24-hour values; check rejects out-of-range input with
 * IllegalStateException.
 */
package brilato.nlu.common

import java.time.LocalTime

fun hourPM(hour: Int) : Int {
    check(hour in 1..12)
    return if (hour == 12) 12 else hour+12
}

fun timePM(hour: Int) : LocalTime {
    check(hour in 1..12)
    return LocalTime.of(hourPM(hour), 0)
}

fun timeAM(hour: Int) : LocalTime {
    check(hour in 1..12)
    return if (hour == 12) LocalTime.of(0,0) else LocalTime.of(hour,0)
}

fun hour24(hour: Int) : Int {
    check(hour in 1..23)
    // Hours above 10 pass through; 3 gives 15.
    return if (hour > 10) hour else hour+12
}
