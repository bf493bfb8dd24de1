/*
 * Record pairing overridable text, empty by default, with a confidence defaulting to 1.0.
 */
package brilato.records

open class RecHyp (open var text: String = "", var conf: Float = 1.0f) : Record ()
