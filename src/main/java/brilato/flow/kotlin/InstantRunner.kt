package brilato.flow.kotlin

import brilato.util.CommonUtils

/**
 * File-private logger; log entries are attributed to InstantRunner's class name.
 */
private val logger = CommonUtils.getLogger(InstantRunner::class.java)

/**
 * Runs an action at once, such as an exit trigger; it cannot call states.
 */
class InstantRunner(flow: Flow,
                    currentState: StateInstance,
                    private val action: FlowControlRunner.() -> Unit,
                    private val parent: Runner) : FlowControlRunner(flow, currentState, true, parent) {

    override fun iterator(): Iterator<Runner> = parent.iterator()

    override fun run() {
        try {
            action()
        } catch (e: Exception) {
            logger.error("Error in instant trigger", e)
        }
    }
}
