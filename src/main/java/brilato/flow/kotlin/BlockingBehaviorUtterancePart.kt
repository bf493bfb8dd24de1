/*
 * Utterance part wrapping a single behavior that runs on a FlowControlRunner.
 */
package brilato.flow.kotlin

class BlockingBehaviorUtterancePart(val behavior: FlowControlRunner.() -> Unit) : UtteranceBuilderPart, UtterancePart
