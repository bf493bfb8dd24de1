package brilato.flow.kotlin

/**
 * A runner runs the triggers of a state instance. Runners form a chain from the innermost, the one
 * running now, out to the flow's first state; iterating a runner walks that chain.
 */
abstract class Runner(val flow: Flow, val currentStateInstance: StateInstance, val parentRunner: Runner?) : Iterable<Runner> {

    val currentState: State
        get() = currentStateInstance.stateDefinition

    val reentryCount: Int
        get() = currentStateInstance.reentryCount

    private val ownThreads = mutableListOf<Thread>()

    /**
     * The threads that end with the state: those of the first runner of the chain, the state runner that
     * owns this runner.
     */
    val threads: MutableList<Thread>
        get() = iterator().next().ownThreads

    abstract fun run(): Any?

    abstract override fun iterator(): Iterator<Runner>

    fun hasTrigger(name: String): Boolean =
            any { runner -> runner.currentStateInstance.any { it.triggers[name]?.isNotEmpty() == true } }

    /**
     * Runs the first trigger with the name whose condition holds for the parameter. Runners are searched
     * innermost first, and the states of each runner nearest first, priority triggers first. A state that
     * also sits in an outer runner's chain, such as dialogState, is searched at the outer position. A
     * non-instant trigger of an outer runner is run by that runner once the inner ones have exited: it
     * is thrown as a RunTrigger, and that runner searches again, skipping the triggers until it. A
     * trigger that propagates lets the search go on. The search stops after the parentDataOnly runner.
     */
    fun runTrigger(triggerName: String, param: Any?, ignoreUntil: Trigger<*>? = null, parentDataOnly: Runner? = null) {
        val runners = toList()
        var ignoring = ignoreUntil != null
        for ((index, runner) in runners.withIndex()) {
            // States that an outer runner also holds are skipped here, so that they are searched
            // at their outer position.
            val outerStates = runners.drop(index + 1).flatMap { outer -> outer.currentStateInstance.map { it.stateDefinition } }.toSet()
            val candidates = runner.currentStateInstance
                    .filter { it.stateDefinition !in outerStates }
                    .flatMap { instance -> (instance.triggers[triggerName] ?: listOf()).map { instance to it } }
            // Priority triggers come first; within each group, nearer states come first.
            for ((instance, trigger) in candidates.filter { it.second.priority } + candidates.filter { !it.second.priority }) {
                // Triggers before ignoreUntil are skipped; ignoreUntil itself is checked again.
                if (ignoring) {
                    if (trigger !== ignoreUntil) continue
                    ignoring = false
                }
                @Suppress("UNCHECKED_CAST")
                val typedTrigger = trigger as Trigger<Any?>
                val matches = try {
                    typedTrigger.cond(runner, param)
                } catch (e: ClassCastException) {
                    false
                }
                if (!matches) continue
                // An outer runner's non-instant trigger is thrown, so that the inner runners exit
                // before it runs.
                if (index > 0 && !trigger.instant) {
                    throw RunTrigger(triggerName, param!!, runner.currentStateInstance, trigger)
                }
                try {
                    flow.flowLogger.log(runner, instance, triggerName, param)
                    @Suppress("UNCHECKED_CAST")
                    TriggerRunner(flow, instance, runner.currentStateInstance, trigger.instant,
                            typedTrigger.runner as TriggerRunner<Any?>.(Any?) -> Unit, param, runner).run()
                    return
                } catch (propagate: PropagateTrigger) {
                    // A propagating trigger passes the event on to the next candidate.
                    continue
                }
            }
            // Runners outside parentDataOnly are not searched.
            if (runner === parentDataOnly) return
        }
    }
}
