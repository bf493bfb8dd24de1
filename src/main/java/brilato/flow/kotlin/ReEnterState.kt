/*
 * A Throwable that carries a StateInstance, so throwing it passes that state up to whatever
 * catches it.
 */
package brilato.flow.kotlin

internal class ReEnterState(val state: StateInstance) : Throwable()
