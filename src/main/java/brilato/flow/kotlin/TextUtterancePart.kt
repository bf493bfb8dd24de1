/*
 * Wraps one text string as an UtteranceBuilderPart and adds no other members.
 */
package brilato.flow.kotlin

class TextUtterancePart(val text : String) : UtteranceBuilderPart
