package brilato.flow.kotlin

/**
 * Cond is evaluated on the event before the runner is invoked with it.
 */
data class Trigger<T>(val runner : TriggerRunner<out T>.(T) -> Unit, val instant : Boolean, val priority : Boolean, val cond : Runner.(T) -> Boolean)
