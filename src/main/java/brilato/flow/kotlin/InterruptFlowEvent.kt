package brilato.flow.kotlin

import brilato.event.Event

/**
 * Ends a parallel flow when the state that started it exits.
 */
class InterruptFlowEvent : Event()
