/*
 * Picks EnglishTokenizer for the US English main code and LogographicTokenizer for listed
 * logographic languages, else the base Tokenizer, which is also used for null.
 */
@file:JvmName("TokenizerKt")

package brilato.nlu

import brilato.util.Language

fun getTokenizer(lang : Language?) : Tokenizer {
    if (lang == null) {
        return Tokenizer()
    }

    return when (lang.main) {
        Language.ENGLISH_US.main -> EnglishTokenizer()
        in LogographicTokenizer.logographicLanguages -> LogographicTokenizer()
        else -> Tokenizer()
    }
}
