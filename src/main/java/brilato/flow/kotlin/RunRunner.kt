/*
 * A Throwable that wraps a Runner, so throwing it hands that runner to whatever catches it.
 */
package brilato.flow.kotlin

internal class RunRunner(val runner: Runner): Throwable()
