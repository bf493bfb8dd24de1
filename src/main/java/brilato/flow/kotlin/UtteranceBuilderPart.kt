package brilato.flow.kotlin

/**
 * An utterance part that is part of an utterance tree that is used to speak something.
 *
 * An utterance part can either be
 *
 * - a static string of text
 * - a behavior
 * - an audioID
 * - a concurrent block, containing two or more utterance parts, which should run concurrently
 * - an alternative block, containing two or more utterance parts, of which one should be run
 *
 * An utterance part can be blocking or non-blocking.
 */
interface UtteranceBuilderPart
