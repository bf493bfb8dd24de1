package brilato.flow.kotlin

import brilato.util.CommonUtils

/**
 * Private to the file, so the same logger name in sibling runner files doesn't clash.
 */
private val logger = CommonUtils.getLogger(InitRunner::class.java)

/**
 * Runs the init trigger of a state, defined by definingState, in the chain of the current state.
 */
class InitRunner(flow: Flow,
                 currentState: StateInstance,
                 definingState: State,
                 private val parent: Runner,
                 private val action: FlowControlRunner.() -> Unit) :
        FlowControlRunner(flow, currentState.first { it.stateDefinition === definingState }, currentState, false, parent) {

    override fun iterator(): Iterator<Runner> = parent.iterator()

    override fun run() {
        try {
            action()
        } catch (e: Exception) {
            logger.error("Error in init trigger", e)
        }
    }
}
