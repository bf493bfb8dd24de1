/*
 * Empty open event base class, marked deprecated in favor of `Event`.
 */
package brilato.flow.kotlin

@Deprecated(message = "Replace with Event. To be removed in 0.3.2", replaceWith = ReplaceWith(expression = "Event"), level = DeprecationLevel.WARNING)
open class FlowEvent
