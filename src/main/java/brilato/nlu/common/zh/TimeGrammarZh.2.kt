package brilato.nlu.common.zh

import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Mandarin time grammar; its rules are added by TimeGrammarZhBody on this builder.
 */
val TimeGrammarZh = grammar(Language.MANDARIN) {
    TimeGrammarZhBody(this)
}
