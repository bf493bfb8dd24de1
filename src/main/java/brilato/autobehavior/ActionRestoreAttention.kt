package brilato.autobehavior

import brilato.event.Event

/**
 * File-private, field-less event; it cannot be referenced from outside this file.
 */
private class ActionRestoreAttention : Event()
