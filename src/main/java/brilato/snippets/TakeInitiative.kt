/*
 * Event carrying an optional robot label, null by default.
 */
package brilato.snippets

import brilato.event.Event

class TakeInitiative(var label: RobotLabel? = null) : Event()
