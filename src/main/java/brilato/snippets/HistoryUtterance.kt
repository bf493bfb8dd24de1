package brilato.snippets

/**
 * Internal helper class to keep track of utterances.
 */
abstract class HistoryUtterance
