/*
 * Event optionally carrying a mutable StateInstance, null by default.
 */
package brilato.flow.kotlin

import brilato.event.Event

class ExternalTerminateEvent(var state : StateInstance? = null) : Event()
