package brilato.snippets

import brilato.flow.kotlin.UtteranceBuilder

fun generatorsOf(alternatives: Array<String>) = alternatives.map { generatorOf(it) }

/**
 * Each text becomes an utterance that says it verbatim.
 */
fun generatorOf(text: String): UtteranceBuilder.() -> Unit = { +text }
