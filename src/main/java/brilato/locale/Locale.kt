package brilato.locale

/**
 * The phrases that the library itself says, in the output language. They are written in English,
 * which other languages fall back to.
 */
object Locale {

    class Phrases(
            val AND: String,
            val DID_NOT_UNDERSTAND: String,
            val DID_NOT_UNDERSTAND_REPEAT: String,
            val DID_NOT_HEAR: String,
            val DID_NOT_HEAR_REPEAT: String,
            val SPEECH_RECOGNIZER_ERROR: String)

    private val english = Phrases(
            AND = "and",
            DID_NOT_UNDERSTAND = "Sorry, I didn't understand that.",
            DID_NOT_UNDERSTAND_REPEAT = "Sorry, I still didn't understand that.",
            DID_NOT_HEAR = "Sorry, I didn't hear you.",
            DID_NOT_HEAR_REPEAT = "Sorry, I still didn't hear you.",
            SPEECH_RECOGNIZER_ERROR = "Sorry, my speech recognizer is not working.")

    /**
     * Every output language gets the English phrases.
     */
    val output: Phrases
        get() = english
}
