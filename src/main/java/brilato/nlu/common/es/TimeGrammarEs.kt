package brilato.nlu.common.es

import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * One public rule, TimeGrammarEsRule: "a las" and the ways of saying a time in ArticleGroup, each
 * group tagging its match with a callback that builds a LocalTime, or a part of the day.
 */
val TimeGrammarEs = grammar(Language.SPANISH_ES, TimeGrammarEsGrammar)
