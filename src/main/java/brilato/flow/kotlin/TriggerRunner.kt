/*
 * Runs one stored action with its stored parameter as a FlowControlRunner, passing the flow, both
 * states, the instant flag and the parent runner to the base class.
 */
package brilato.flow.kotlin

import brilato.util.CommonUtils

class TriggerRunner<T>(flow : Flow,
                       definingState: StateInstance,
                       currentState: StateInstance,
                       instant : Boolean,
                       private val action : TriggerRunner<T>.(T) -> Unit,
                       private val param : T,
                       private val _parentRunner : Runner) : FlowControlRunner(flow, definingState, currentState, instant, _parentRunner) {

    /**
     * Iteration is handed to the parent runner instead of being defined here.
     */
    override fun iterator(): Iterator<Runner> {
        return _parentRunner.iterator()
    }

    override fun run() {
        // Any Exception from the action is logged and swallowed, so run returns normally.
        // Throwables that are not Exceptions, such as Terminate, still propagate.
        try {
            this.action(this, param)
        } catch (e: Exception) {
            logger.error("Error", e)
        }
    }
}


/**
 * File-level logger of the trigger runner.
 */
private val logger = CommonUtils.getLogger(TriggerRunner::class.java)
