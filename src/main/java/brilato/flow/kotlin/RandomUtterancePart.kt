package brilato.flow.kotlin

/**
 * One of the parts, picked at random.
 */
class RandomUtterancePart(val parts: List<UtteranceBuilderPart>) : UtteranceBuilderPart {
    /**
     * A new pick on every read, so two reads may differ.
     */
    val select: UtteranceBuilderPart
        get() = parts.random()
}
