package brilato.asr

/**
 * Different types of recognition results
 */
enum class RecognitionType {
    /**
     * Adding constants breaks exhaustive when expressions that have no else branch.
     */
    FINAL, INTERIM, SILENCE, MAXSPEECH, INTERRUPTED, FAILED, ABORTED
}
