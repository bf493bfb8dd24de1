/*
 * Throwable subclass that carries a state instance and a nullable result.
 */
package brilato.flow.kotlin

class Terminate(val state : StateInstance, val result : Any?) : Throwable()
