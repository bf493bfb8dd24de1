package brilato.nlu

/**
 * A matched intent: its candidate plus entity values keyed by field name.
 */
interface IntentInstance {
    fun getIntentCandidate() : IntentCandidate
    fun getEntities() : Map<String, Any?>
    fun toStringIndent(): String
}
