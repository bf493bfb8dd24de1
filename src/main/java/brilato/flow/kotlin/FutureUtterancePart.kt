package brilato.flow.kotlin

import java.util.concurrent.FutureTask

/**
 * Text that is computed while the utterance is built and spoken when it is ready.
 */
class FutureUtterancePart(val task: FutureTask<String>) : UtteranceBuilderPart, UtterancePart
