package brilato.flow.kotlin

import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

/**
 * Creates a new utterance (with the given definition)
 */
fun utterance(definition: UtteranceBuilder.() -> Unit): Utterance = UtteranceBuilder(definition).utterance

/**
 * One pool of five threads is shared by every future part, so a sixth slow task waits in the queue
 * until a thread frees up.
 */
val executor = Executors.newFixedThreadPool(5)

/**
 *  Executes a block and returns a Future utterance.
 *  This is useful when making long calls to APIs whilst in the middle of an utterance.
 */
fun future(task: () -> String): FutureUtterancePart {
    // Only wrapped here; the task does not start until the part is added to a builder.
    val futureTask = FutureTask<String>(task)
    return FutureUtterancePart(futureTask)
}

internal const val UTTERANCE_SPLIT_STRING = "//"

