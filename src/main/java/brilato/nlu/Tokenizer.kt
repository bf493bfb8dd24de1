/*
 * Splits text into space-separated tokens after replacing ! , ? . : with spaces and collapsing
 * repeated spaces.
 */
package brilato.nlu

open class Tokenizer {

    open fun tokenize(text : String) : Array<String> {
        return normalize(text).split(" ").toTypedArray()
    }

    open fun normalize(text: String): String {
        return text
                .replace("[\\!,\\?\\.:]".toRegex()," ")
                .replace("  +".toRegex(), " ")
                .trim()
    }
}
