package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding
import java.time.LocalDate
import java.time.temporal.ChronoField

// The matched "weekday" reference holds the ISO day-of-week number
internal val ThisWeekdayDate: KotlinBinding.(Any) -> LocalDate = { LocalDate.now().with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong()) }
