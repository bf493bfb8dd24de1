/*
 * Event wrapping a DelayedRunner, exposed through its runner property.
 */
package brilato.flow.kotlin

import brilato.event.Event

internal class DelayedRunnerEvent(val runner : DelayedRunner) : Event()
