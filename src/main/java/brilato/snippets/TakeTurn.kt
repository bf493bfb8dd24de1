/*
 * Module-internal event carrying an optional turn, null by default.
 */
package brilato.snippets

import brilato.event.Event

internal class TakeTurn(var turn: Turn? = null) : Event()
