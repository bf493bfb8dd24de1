/*
 * Normalizes English text, rewrites apostrophe contractions into full words with case-insensitive
 * regexes, then splits on single spaces into tokens.
 */
package brilato.nlu

import kotlin.text.RegexOption

class EnglishTokenizer : Tokenizer() {
    override fun tokenize(text: String): Array<String> {

        var text = normalize(text)

        // Expand shortened forms
        text = "can't".toRegex(RegexOption.IGNORE_CASE).replace(text, "can not")
        // This runs after the can't rule so that can't becomes "can not" rather than "ca not"; for
        // the same reason, let's is expanded before the general 's rule.
        text = "n't\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " not")
        text = "'ll\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " will")
        text = "'m\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " am")
        text = "let's\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, "let us")
        text = "'s\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " is")
        text = "'re\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " are")
        text = "'ve\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " have")
        text = "'d\\b".toRegex(RegexOption.IGNORE_CASE).replace(text, " would")

        return text.split(" ").toTypedArray()
    }
}
