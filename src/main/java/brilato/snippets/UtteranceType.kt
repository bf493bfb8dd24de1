/*
 * Seven kinds an utterance can be classed as.
 */
package brilato.snippets

enum class UtteranceType {
    Request,
    Response,
    Bridge,
    Context,
    Repetition,
    Proceed,
    Terminate
}
