package brilato.asr

/**
 * Enum for ASR providers
 */
enum class ASRProvider {
    /**
     * Reordering these constants changes their ordinals, so stored ordinals would mismatch.
     */
    AZURE, GOOGLE
}
