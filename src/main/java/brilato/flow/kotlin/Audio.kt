/*
 * Audio utterance part made of a URL and text, with speech defaulting to true.
 */
package brilato.flow.kotlin

class Audio @JvmOverloads constructor(val url: String, val text: String, val speech: Boolean = true) : UtteranceBuilderPart, UtterancePart
