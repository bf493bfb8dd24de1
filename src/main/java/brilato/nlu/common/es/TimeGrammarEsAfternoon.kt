package brilato.nlu.common.es

import brilato.nlu.common.Time
import brilato.nlu.grammar.KotlinBinding

import java.time.Duration
import java.time.LocalTime

// "tarde": a span starting at 13:00 and lasting eight hours
internal object TimeGrammarEsAfternoon : (KotlinBinding, String) -> Time {
    override fun invoke(binding: KotlinBinding, text: String): Time {
        val time = LocalTime.of(13, 0)
        // 13:00 plus eight hours ends at 21:00, exactly where the night span starts.
        val duration = Duration.ofHours(8)
        return Time(time, duration)
    }
}
