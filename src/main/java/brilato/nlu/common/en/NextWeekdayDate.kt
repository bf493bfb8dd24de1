/*
 * Adds one week to today, then sets the weekday to ref["weekday"], an Int from 1 (Monday) to 7.
 */
package brilato.nlu.common.en

import brilato.nlu.grammar.KotlinBinding

import java.time.LocalDate
import java.time.temporal.ChronoField

internal val NextWeekdayDate: KotlinBinding.(Any) -> LocalDate = { LocalDate.now().plusWeeks(1).with(ChronoField.DAY_OF_WEEK, (ref["weekday"] as Int).toLong())}
