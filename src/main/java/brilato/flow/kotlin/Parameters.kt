package brilato.flow.kotlin

/**
 * Settings of the flow's listening and intent classification.
 */
object Parameters {
    /** The number of recognition alternatives (n-best) that listening asks for */
    var recognitionAlternatives: Int = 1

    /** The lowest confidence at which an intent is accepted */
    var intentConfidenceThreshold: Double = 0.60
}
