/*
 * Creates a Grammar for the language with a KotlinTagEvaluator set, then runs the DSL definition
 * through a GrammarBuilder.
 */
package brilato.nlu.kotlin

import brilato.nlu.grammar.Grammar
import brilato.nlu.grammar.KotlinTagEvaluator
import brilato.util.Language

fun grammar(lang: Language = Language.ENGLISH_US, definition: GrammarBuilder.() -> Unit): Grammar =
        Grammar(lang).also {
            it.tagEvaluator = KotlinTagEvaluator()
        }.apply { GrammarBuilder(this).definition() }
