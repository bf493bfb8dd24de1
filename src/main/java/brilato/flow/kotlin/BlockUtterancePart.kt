/*
 * Groups builder parts into one block; it is not itself an UtterancePart.
 */
package brilato.flow.kotlin

class BlockUtterancePart(val parts: List<UtteranceBuilderPart>) : UtteranceBuilderPart
