/*
 * Tokenizes text in the languages listed in logographicLanguages. normalize turns the listed
 * punctuation into single spaces. tokenize then repeatedly takes from the front a run of digits,
 * an "@" name or a single character, so "@City 23号" gives @City, 23 and 号.
 */
package brilato.nlu

import brilato.util.Language

class LogographicTokenizer : Tokenizer() {
    companion object {
        val logographicLanguages = listOf(Language.MANDARIN.main, Language.CANTONESE_TRADITIONAL_HK.main, Language.JAPANESE.main, Language.THAI.main)
    }

    override fun tokenize(text: String): Array<String> {
        // Keep numbers and @-prefixed names whole, cut everything else into single characters.
        val tokens = mutableListOf<String>()
        var input = normalize(text)
        while (input.isNotEmpty()) {
            input = input.trim()
            // The pattern matches the whole remaining string, so the replacement leaves only the
            // first token.
            val token = input.replaceFirst(
                "^([0-9]+|@[A-Za-z_]+|.).*".toRegex(),
                "$1"
            )
            tokens.add(token)
            // The token is a prefix of the input, so removing it always shortens the input and the
            // loop ends.
            input = input.removePrefix(token).trim()
        }
        return tokens.toTypedArray()
    }

    override fun normalize(text: String): String {
        var str = text
        // This includes Japanese special punctuation chars
        str = str.replace("[!、?.，,:]".toRegex(), " ")
        str = str.replace("  +".toRegex(), " ")
        return str.trim()
    }
}
