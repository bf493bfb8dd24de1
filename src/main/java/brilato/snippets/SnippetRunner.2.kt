package brilato.snippets

import brilato.nlu.IntentCandidate
import brilato.nlu.MultiIntentCandidate
import brilato.util.Language

internal fun IntentCandidate.getExamplesString(): String {
    try {
        val examples = getExamples(Language.ENGLISH_US)
        // Quotes the first three examples and marks any more with ", ...", so five examples give
        // "a", "b", "c", ...
        return examples.foldIndexed("") { i, acc, example ->
            acc + when {
                i == 0 -> "\"$example\""
                i < 3 -> ", \"$example\""
                i == 3 -> ", ..."
                else -> ""
            }
        }
    } catch (e: Exception) {
        // Any failure while fetching examples still yields a printable placeholder.
        return "..."
    }
}

internal fun IntentCandidate.getIntentString() = "${simpleName}(${getExamplesString()})"

internal fun MultiIntentCandidate.getIntentString() = "[${candidates.joinToString(",") { it.getIntentString() }}]"
