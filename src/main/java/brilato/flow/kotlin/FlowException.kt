/*
 * A checked-style exception carrying only a message.
 */
package brilato.flow.kotlin

class FlowException(message: String?) : Exception(message)
