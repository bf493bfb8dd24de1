/*
 * Event subclass with no fields of its own; only its type carries meaning.
 */
package brilato.snippets

import brilato.event.Event

class TerminateSnippetState : Event()
