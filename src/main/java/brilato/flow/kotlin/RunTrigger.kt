/*
 * A Throwable that bundles a trigger name, its result, a StateInstance and an optional ignoreUntil
 * Trigger, which defaults to null.
 */
package brilato.flow.kotlin

internal class RunTrigger(val trigger: String, val result: Any, val stateInstance: StateInstance, val ignoreUntil: Trigger<*>? = null) : Throwable()
