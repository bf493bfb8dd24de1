package brilato.nlu.common.es

import brilato.nlu.common.Time
import brilato.nlu.grammar.KotlinBinding

import java.time.Duration
import java.time.LocalTime

// "mañana": a span starting at 01:00 and lasting twelve hours
internal object TimeGrammarEsMorning : (KotlinBinding, String) -> Time {
    override fun invoke(binding: KotlinBinding, text: String): Time {
        val time = LocalTime.of(1, 0)
        // 01:00 plus twelve hours ends at 13:00, exactly where the afternoon span starts.
        val duration = Duration.ofHours(12)
        return Time(time, duration)
    }
}
