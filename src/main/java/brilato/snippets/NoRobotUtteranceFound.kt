/*
 * Thrown by Plan.nextTurn when a turn yields no robot utterances.
 */
package brilato.snippets

class NoRobotUtteranceFound : Throwable()
