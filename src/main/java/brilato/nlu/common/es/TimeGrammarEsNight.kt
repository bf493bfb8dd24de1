package brilato.nlu.common.es

import brilato.nlu.common.Time
import brilato.nlu.grammar.KotlinBinding

import java.time.Duration
import java.time.LocalTime

// "noche": a span starting at 21:00 and lasting three hours
internal object TimeGrammarEsNight : (KotlinBinding, String) -> Time {
    override fun invoke(binding: KotlinBinding, text: String): Time {
        val time = LocalTime.of(21, 0)
        // 21:00 plus three hours reaches 24:00, so the span ends at midnight.
        val duration = Duration.ofHours(3)
        return Time(time, duration)
    }
}
