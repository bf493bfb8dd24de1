/*
 * Identity helper that lets a lambda be typed as a FlowControlRunner behavior.
 */
package brilato.flow.kotlin

fun behavior(it: FlowControlRunner.() -> Unit): FlowControlRunner.() -> Unit = it
