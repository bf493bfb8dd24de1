/*
 * Defines a Swedish grammar whose one public rule turns spoken clock expressions into times. Each
 * group inside the choice matches a word pattern around Number entities or digit regexps. Its tag
 * builds a LocalTime from the captured values, reading earlier captures back through ref["hour"]
 * or ref["minute"]. The check calls throw when a captured hour or minute is out of range. The bare
 * words "nu", "eftermiddag" and "morgon" map to the current time or to fixed five-hour Time spans.
 */
package brilato.nlu.common.sv

import brilato.nlu.common.Number
import brilato.nlu.common.Time
import brilato.nlu.common.hour24
import brilato.nlu.common.hourPM
import brilato.nlu.common.timeAM
import brilato.nlu.common.timePM
import brilato.nlu.kotlin.grammar
import brilato.util.Language
import java.time.Duration
import java.time.LocalTime

/*
Swedish time grammar.
 */
val TimeGrammarSv = grammar(Language.SWEDISH) {

    rule(public = true) {

        group {
            choice {
                group {
                    // Format: klockan xx
                    +"klockan"
                    entity<Number>("hour")
                    // The minutes are fixed at 0, and the hour goes through hour24 before
                    // LocalTime is built.
                    tag { LocalTime.of(hour24((ref["hour"] as Number).value!!), 0) }
                }
                // Format: xx minuter över xx
                group {
                    // The minute is checked in its own tag, so "70 minuter över 3" fails before
                    // any hour is read.
                    entity<Number>("minute")
                        .tag { check(it.value!! <= 59) }
                    -div("minute", "minuter")
                    +"över"
                    entity<Number>("hour")
                        .tag { LocalTime.of(hour24(it.value!!), (ref["minute"] as Number).value!!) }
                }
                //kvart över, kvart i
                group {
                    +"kvart"
                    +"över"
                    entity<Number>("hour")
                        .tag { LocalTime.of(hour24(it.value!!), 15) }
                }
                group {
                    +"kvart"
                    +"i"
                    // This builds the named hour at :45 and then subtracts one hour, giving
                    // quarter to that hour. LocalTime.minusHours wraps past midnight, so an hour24
                    // result of 0 yields 23:45.
                    entity<Number>("hour")
                        .tag { LocalTime.of(hour24(it.value!!), 45).minusHours(1) }
                }
                // Format: halv över xx / halv (i) xx
                group {
                    +"halv över"
                    entity<Number>("hour")
                        .tag { LocalTime.of(hour24(it.value!!), 30) }
                }
                group {
                    +"halv"
                    -"i"
                    // Here one is subtracted before hour24, unlike the kvart i case, so "halv 3"
                    // becomes hour24(2) at :30.
                    entity<Number>("hour")
                        .tag { LocalTime.of(hour24(it.value!! - 1), 30) }
                }
                //Format: hour followed by minute
                group {
                    //Format: 23 58
                    entity<Number>("hour").tag { check(it.value!! <= 23) }
                    entity<Number>("minute")
                        .tag {
                            check(it.value!! <= 59)
                            // The hour is used as spoken, without hour24, and the earlier check
                            // bounds it to 23, so "23 58" gives 23:58.
                            LocalTime.of((ref["hour"] as Number).value!!, it.value!!)
                        }
                }
                group {
                    //Format: 5 46 eftermiddag
                    entity<Number>("hour").tag { check(it.value!! <= 12) }
                    entity<Number>("minute")
                        .tag {
                            check(it.value!! <= 59)
                            // The hour is capped at 12 and passed through hourPM. The group
                            // matches only if "eftermiddag" follows the minute.
                            LocalTime.of(hourPM((ref["hour"] as Number).value!!), it.value!!)
                        }
                    +"eftermiddag"
                }
                //Format: 5 på morgonen
                group {
                    entity<Number>("hour")
                    -"på"
                    +"morgonen"
                    tag { timeAM((ref["hour"] as Number).value!!) }
                }

                //Format: 2 på eftermiddagen, 8 på kvällen
                group {
                    entity<Number>("hour")
                    -"på"
                    +div("eftermiddagen", "kvällen")
                    tag { timePM((ref["hour"] as Number).value!!) }
                }
                //Format: digits followed by "på eftermiddagen"
                group {
                    // Only a run of digits is captured. toInt throws NumberFormatException for
                    // runs too long for an Int.
                    regexp("([0-9]+)").tag { timePM(it.group(1).toInt()) }
                    +div("på eftermiddagen", "på efter middagen")
                }

                //Format: digits followed by "på förmiddagen"
                group {
                    regexp("([0-9]+)").tag { timeAM(it.group(1).toInt()) }
                    +div("på förmiddagen", "på för middagen")
                }

            }
        }

        (+"nu").tag {
            //for now
            LocalTime.now()
        }
        (+"eftermiddag").tag { Time(LocalTime.of(13, 0), Duration.ofHours(5)) }
        (+"morgon").tag { Time(LocalTime.of(6, 0), Duration.ofHours(5)) }

    }

}
