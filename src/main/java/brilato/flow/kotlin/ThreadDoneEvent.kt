/*
 * Event subclass carrying one nullable result and adding no behavior of its own.
 */
package brilato.flow.kotlin

import brilato.event.Event

class ThreadDoneEvent(val result : Any?) : Event()
