/*
 * Runs one flow state as a blocking event loop: it starts the state's timers, runs init and entry
 * (or reentry) triggers, then polls the flow's event queue and dispatches each event until a
 * control-flow exception ends the loop. Terminate, ReEnterState, RunTrigger and RunRunner are
 * thrown as signals. Each is handled here only when it targets this runner's current state
 * instance, and otherwise is rethrown to whoever called run(). Wizard elements are merged across
 * the chain of enclosing StateRunners and sent on first entry. When run() ends, they are sent
 * again for the nearest parent StateRunner, and each thread in threads is interrupted and joined.
 */
package brilato.flow.kotlin

import brilato.event.Event
import brilato.event.actions.ActionWizardButtonClick
import brilato.event.requests.RequestWizardElements
import brilato.util.CommonUtils

/**
 * The state instance this runner drives comes from stateDefinition.makeState(), and parentRunner
 * links it into the chain that iterator() walks.
 */
class StateRunner(flow: Flow, stateDefinition: State, parentRunner: Runner? = null): FlowControlRunner(flow, stateDefinition.makeState(), false, parentRunner) {

    private val logger = CommonUtils.getLogger(StateRunner::class.java)

    /**
     * Walks outward from this runner: itself first, then everything the parent runner yields, so
     * reversing the list puts the outermost runner first.
     */
    override fun iterator(): Iterator<Runner> = sequence {
        yield(this@StateRunner)
        if (parentRunner != null) {
            yieldAll(parentRunner)
        }
    }.iterator()

    // Stores the state wizard elements currently in this state runner (which also includes the elements in previous states)
    private val stateWizardElementsList : MutableList<StateWizardElements> = mutableListOf()

    override fun run(): Any? {
        var nextTrigger: RunTrigger? = null
        var nextRunner: Runner? = null
        var runOnEntry: Boolean = true
        var result: Any? = null
        try {
            for (stateInstance in currentStateInstance) {
                for (timer in stateInstance.timers) {
                    // Timers with neither a delay nor a repeat are skipped and never scheduled.
                    if (timer.delay != null || timer.repeat != null) {
                        runDelayed(timer.delay, timer.repeat, instant = timer.instant, cond = timer.cond, action = timer.trigger)
                    }
                }
            }
            // Each pass runs a pending runner, then a pending trigger, then the entry logic if
            // due, then polls events until a signal escapes to the catches below.
            while (true) {
                try {
                    if (nextRunner != null) {
                        // The pending slot is cleared before running, so a signal thrown from
                        // inside the run cannot make the same runner run again on the next pass.
                        val tmp = nextRunner
                        nextRunner = null
                        tmp.run()
                    }
                    if (nextTrigger != null) {
                        val tmp = nextTrigger
                        nextTrigger = null
                        this.runTrigger(tmp.trigger, tmp.result, tmp.ignoreUntil)
                    }
                    if (runOnEntry) {
                        runOnEntry = false
                        // A count of zero marks first entry: only then are wizard elements set up
                        // and init triggers run ahead of entry triggers.
                        if (reentryCount == 0) {
                            setupWizardButtons()
                            runInitTrigger()
                            runEntryTrigger()
                        } else {
                            runReentryTrigger()
                        }
                    }
                    // This loop has no normal exit; it ends only through a thrown signal, and a
                    // null event is simply ignored by reactToEvent.
                    while (true) {
                        try {
                            reactToEvent(flow.pollEventQueue())
                        } catch (e: IllegalStateException) {
                            throw Terminate(currentStateInstance, null)
                        } catch (e: InterruptedException) {
                            Thread.currentThread().interrupt()
                            throw Terminate(currentStateInstance, null)
                        }
                    }
                } catch (terminate: Terminate) {
                    // A Terminate aimed at an outer state passes upward; one aimed at this state
                    // ends the loop and supplies the return value.
                    if (terminate.state != currentStateInstance) {
                        throw terminate
                    }

                    result = terminate.result
                    break
                } catch (reEnterState: ReEnterState) {
                    if (reEnterState.state != currentStateInstance) {
                        throw reEnterState
                    }

                    // Looping round with runOnEntry set makes the next pass run the entry block
                    // again.
                    runOnEntry = true
                    currentStateInstance.reentryCount++
                } catch (runTriggerException: RunTrigger) {
                    // A trigger for this state is deferred to the next pass of the loop; one for
                    // another state first calls runExitTrigger, then passes upward.
                    if (runTriggerException.stateInstance == currentStateInstance) {
                        nextTrigger = runTriggerException
                    } else {
                        runExitTrigger()
                        throw runTriggerException
                    }
                } catch (runRunnerException: RunRunner) {
                    if (runRunnerException.runner.currentStateInstance == currentStateInstance) {
                        nextRunner = runRunnerException.runner
                    } else {
                        runExitTrigger()
                        throw runRunnerException
                    }
                }
            }
        } finally {
            // The finally block runs on a normal finish and on every rethrown signal. Parents that
            // are not StateRunners are skipped until a StateRunner is found.
            var nextParentRunner = this.parentRunner
            while(nextParentRunner != null) {
                if (nextParentRunner is StateRunner) {
                    nextParentRunner.setupWizardButtons()
                    break
                }
                nextParentRunner = nextParentRunner.parentRunner
            }

            // Each thread is interrupted and then joined, so no delayed work from this state
            // outlives run(). This thread's own interrupt flag is set aside meanwhile, so join waits.
            val interrupted = Thread.interrupted()
            for(thread in threads) {
                thread.interrupt()
                thread.join()
            }
            if (interrupted) Thread.currentThread().interrupt()
        }
        return result
    }

    /**
     * Update and Send the [stateWizardElementsList] to the Wizard.
     *
     */
    private fun setupWizardButtons() {
        // stateWizardElementsList persists across calls, so elements whose id is already listed
        // are replaced in place rather than duplicated. For example, if the outer state lists id
        // "ok" and an inner state also defines "ok", the inner one overwrites it inside the outer
        // state's group. No group is added for the inner state unless it has ids not yet seen.
        for (stateRunner in this.toList().reversed() /* need to reverse */ .filterIsInstance<StateRunner>()) {
            val allStateInstances = stateRunner.currentStateInstance.toList().reversed() /* need to reverse */

            for (stateInstance in allStateInstances) {
                val wizardElementsToAdd = mutableListOf<WizardElement>()
                for (newWizardElement in stateInstance.wizardElements) {
                    var replaced = false
                    for (stateWizardElements in stateWizardElementsList) {
                        // replaceAll swaps every match inside this group, and the break stops at
                        // the first group that held the id.
                        stateWizardElements.wizardElements.replaceAll { oldWizardElement ->
                            if (newWizardElement.id == oldWizardElement.id) {
                                replaced = true
                                newWizardElement
                            } else {
                                oldWizardElement
                            }
                        }
                        if (replaced) break
                    }
                    if (!replaced) {
                        wizardElementsToAdd.add(newWizardElement)
                    }
                }
                if (wizardElementsToAdd.isNotEmpty()) {
                    stateWizardElementsList.add(StateWizardElements(stateInstance.stateDefinition.name, wizardElementsToAdd))
                }
            }
        }
        flow.sendSenseWizardElements(stateWizardElementsList, false)
    }

    /**
     * Runs the entry triggers for all state instances.
     * Stops when a trigger has been run that hasn't called [brilato.flow.kotlin.propagate].
     */
    private fun runEntryTrigger() {
        // The selector yields the entry trigger or nothing. Triggers run in getOrderedTriggers
        // order: one that calls propagate passes control to the next, and one that throws anything
        // else is logged and still counts as the handler.
        for ((state, trigger) in currentStateInstance.getOrderedTriggers({ it.entry?.let { listOf(it) } ?: listOf() })) {
            try {
                flow.flowLogger.log(this, state, "onEntry", null)
                trigger.runner(this)
            } catch (_: PropagateTrigger) {
                continue
            } catch (e: Exception) {
                e.printStackTrace()
                e.cause?.printStackTrace()
                logger.error(e)
            }
            break
        }
    }

    /**
     * Runs the reentry triggers for all state instances.
     * Stops when a trigger has been run that hasn't called [brilato.flow.kotlin.propagate].
     * Falls back to the entry triggers if no reentry trigger was run.
     */
    private fun runReentryTrigger() {
        // An exception from a reentry trigger is logged and also counts as handled, so the entry
        // fallback is then skipped.
        for ((state, trigger) in currentStateInstance.getOrderedTriggers { it.reentry?.let { listOf (it) } ?: listOf () }) {
            try {
                flow.flowLogger.log(this, state, "onReentry", null)
                trigger.runner(this)
            } catch (_ : PropagateTrigger) {
                continue
            } catch (e : Exception) {
                e.cause?.printStackTrace()
                logger.error(e)
            }
            return
        }
        runEntryTrigger()
    }

    /**
     * Runs the init triggers for all state instances, in reverse order of the state instance sequence.
     * Runs a trigger only if [Flow.setStateIfNotSet] returns true for the trigger key.
     */
    private fun runInitTrigger() {
        for (stateInstance in currentStateInstance.toList().reversed()) {
            if (flow.setStateIfNotSet(stateInstance.initTrigger::class)) {
                // The InitRunner is built with this runner as its parent and runs to completion
                // before the next state instance is checked.
                InitRunner(flow, currentStateInstance, stateInstance.stateDefinition, this, stateInstance.initTrigger).run()
            }
        }
    }

    /**
     * Termination is queued as an event rather than thrown, so it takes effect only when this
     * runner's loop dequeues it.
     */
    fun externalTerminate() {
        flow.addEvent(ExternalTerminateEvent(currentStateInstance))
    }

    private fun reactToEvent(event: Event?) {
        if (event == null) return
        if (event is ExternalTerminateEvent) {
            // If the event's state is not this runner's instance, the catch in run() rethrows the
            // Terminate to the enclosing runner.
            throw Terminate(event.state!!, null)
        }
        if (event is DelayedRunnerEvent) {
            runDelayedRunner(event)
        } else if (event is ActionWizardButtonClick) {
            runTrigger("buttonEvent", event)
        } else if (event is RequestWizardElements) {
            flow.sendSenseWizardElements(stateWizardElementsList, true)
        }
            runTrigger("event", event)
    }

    private fun runDelayedRunner(event: DelayedRunnerEvent) {
        flow.flowLogger.log(this, event.runner.currentStateInstance, "onTime", null)
        // A non-instant runner for another state instance is thrown as RunRunner. run() then
        // rethrows it after runExitTrigger, because the instances differ. Instant runners always
        // run here in place.
        if (!event.runner.instant && event.runner.currentStateInstance != currentStateInstance) {
            throw RunRunner(event.runner)
        }
        try {
            event.runner.run(this)
        } catch (e: Exception) {
            logger.error(e)
        }
    }


}
