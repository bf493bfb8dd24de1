/*
 * An intent's result: its candidate, its entity values and an indented text form.
 */
package brilato.nlu

interface IntentInstance {
    val intentCandidate : IntentCandidate
    val entities : Map<String, Any?>
    fun toStringIndent(): String
}
