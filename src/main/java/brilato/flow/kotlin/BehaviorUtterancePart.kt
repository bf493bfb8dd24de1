/*
 * Utterance part holding behaviors that run on a FlowControlRunner; the alias names one such
 * behavior.
 */
package brilato.flow.kotlin

class BehaviorUtterancePart(val behaviors: List<FlowControlRunner.() -> Unit>) : UtteranceBuilderPart, UtterancePart

typealias BehaviorUtteranceBuilderPart = FlowControlRunner.() -> Unit
