/*
 * Immutable data class bundling a FlowControlRunner action with instant, priority and inherit
 * flags.
 */
package brilato.flow.kotlin

data class TransitionTrigger(
        val runner : FlowControlRunner.() -> Unit,
        val instant : Boolean,
        val priority : Boolean,
        val inherit : Boolean)
