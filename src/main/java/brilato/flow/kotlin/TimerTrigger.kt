/*
 * Mutable holder of optional delay and repeat ranges, an instant flag, an optional condition, and
 * a required action, both run on a FlowControlRunner.
 */
package brilato.flow.kotlin

import kotlin.ranges.IntRange

class TimerTrigger(var delay : IntRange? = null,
                   var repeat : IntRange? = null,
                   var instant : Boolean,
                   var cond : (FlowControlRunner.() -> Boolean)? = null,
                   var trigger : FlowControlRunner.() -> Unit)
