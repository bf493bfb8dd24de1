package brilato.flow.kotlin

class DelayedRunner internal constructor(flow: Flow, currentState: StateInstance, instant: Boolean, private val action : (FlowControlRunner.()->Unit), private val _parentRunner: Runner) : FlowControlRunner(flow, currentState, instant, _parentRunner) {

    /**
     * Iterates the parent's runners, so this runner adds none of its own to the chain.
     */
    override fun iterator(): Iterator<Runner> {
        return _parentRunner.iterator()
    }

    override fun run() {
        action()
    }

    // Run with the provided argument instead of this runner as the implicit receiver
    fun run(runner : FlowControlRunner) {
        action(runner)
    }
}
