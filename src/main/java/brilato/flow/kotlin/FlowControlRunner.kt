package brilato.flow.kotlin

import brilato.event.CustomEvent
import brilato.event.Event
import brilato.event.EventSystem
import brilato.event.actions.ActionSkillTerminate
import brilato.util.CommonUtils
import java.util.Random
import java.util.concurrent.TimeUnit

@FlowDefinitionMarker
abstract class FlowControlRunner(flow: Flow, private val definingState: StateInstance, currentStateInstance: StateInstance, val instant : Boolean, parentRunner : Runner? = null) : Runner(flow, currentStateInstance, parentRunner) {

    private val logger = CommonUtils.getLogger(FlowControlRunner::class.java)

    val thisState = definingState.stateDefinition
    val flowLogger = flow.flowLogger

    constructor(flow : Flow, currentState: StateInstance, instant : Boolean, parentRunner : Runner? = null) : this(flow, currentState, currentState, instant, parentRunner)

    // Calls a sub state
    // The modal flag is an experimental feature that allows a parent flow to run the state in a modal fashion, i.e.
    // that it does not persist events to the parent flow by suspending it
    fun call(state: State, modal : Boolean = false): Any? {
        // Instant triggers cannot block on a sub state. The call is logged and returns null
        // without running anything.
        return if (instant) {
            logger.error("Cannot call state ${state.name} from instant trigger")
            null
        } else {
            flow.flowLogger.log(this, definingState,"call", state.name)
            tailRecRunCall(state, modal)
        }
    }

    /**
     * The action runs on its own thread. Its result comes back as an event, so the sub state
     * terminates with it from the flow's event handling. An action that fails is logged and gives
     * null.
     */
    fun call(stateName: String? = "Anonymous", action: () -> Any?) : Any? {
        return call(state(name = stateName) {
            onEntry {
                runThread {
                    val result = try { action() } catch (e: RuntimeException) { logger.error(e); null }
                    flow.addEvent(ThreadDoneEvent(result))
                }
            }
            onEvent<ThreadDoneEvent> {
                val result = it["result"]
                terminate(result)
            }
        })
    }

    /**
     * A GoToState whose fromState lies inside this call's state stack is handled here by
     * restarting with the target state. Tail recursion keeps repeated gotos from growing the
     * stack. Any other goto runs this level's exit triggers and is rethrown to an outer caller.
     */
    private tailrec fun tailRecRunCall(state: State, modal: Boolean): Any? {

        // In modal mode the sub state gets no parent runner, so events are not passed to this flow
        // while it runs.
        val stateRunner = StateRunner(flow, state, if (modal) null else this)

        val goToState = try {
            return stateRunner.run()

        } catch (goToState: GoToState) {
            // If the exception was not for us, we propagate it to a parent state
            if (!stateRunner.currentStateInstance.contains(goToState.fromState)) {
                // Before throwing GoTo, we check for parent exit triggers to handle a goto from a child
                runExitTrigger()
                throw goToState
            }
            goToState
        }
        // If we made it here, the exception was for us, so we may continue with the new state
        return tailRecRunCall(goToState.toState, modal)
    }

    fun goto(state: State): Nothing {

        logger.debug("Flow ${flow.name} going to state ${state.name}")

        flow.flowLogger.log(this,definingState,"goto",state.name)

        // Run transition trigger before throwing GoTo
        runExitTrigger()

        // The defining state is the fromState, and the goto is resolved by the call whose stack
        // contains it.
        throw GoToState(definingState, state)
    }

    fun goto(parent: State? = thisState, stateDefinition: StateBuilder.() -> Unit): Nothing {
        goto(state(parent, stateDefinition = stateDefinition))
    }

    /**
     * Exit triggers run innermost first. The first one that completes normally ends the search.
     * Only a trigger that calls propagate() lets its parent's trigger run too.
     */
    fun runExitTrigger() {
        // Let transition triggers propagate hierarchically, inner ones first, until the first level success
        currentStateInstance.getOrderedTriggers { it.exit }.forEach { (state, trigger) ->
            try {
                flow.flowLogger.log(this, state,"onExit", null)
                InstantRunner(flow, currentStateInstance, trigger.runner, this).run()
                // Either the transition trigger decided to go to some state or terminate the flow (in which case an exception was thrown)
                // Or the trigger finished normally, which means it was a good idea to exit the state
                return
            } catch (propagateTrigger: PropagateTrigger) {
                // If the trigger was not applicable on this level, we continue to the parent triggers
            }
        }
    }

    fun terminate(result: Any? = null): Nothing {

        flow.flowLogger.log(this,definingState,"terminate", result)

        // Run transition trigger before throwing terminate
        runExitTrigger()
        throw Terminate(currentStateInstance, result)
    }

    fun reentry(): Nothing {

        flow.flowLogger.log(this,definingState,"reentry", null)

        // Unlike goto and terminate, no exit triggers run before re-entering.
        throw ReEnterState(currentStateInstance)
    }

    fun raise(event: Event) {

        flow.flowLogger.log(this,definingState,"raise", event)

        flow.raiseEvent(event)

    }

    fun raise(eventName: String) {

        flow.flowLogger.log(this,definingState,"raise", eventName)

        val event = CustomEvent.Builder(eventName).buildEvent()
        flow.raiseEvent(event)
    }

    fun raise(eventName: String, params: Map<String, Any?>) {
        val event = CustomEvent.Builder(eventName).buildEvent()
        params.forEach { (k,v) -> event.put(k, v) }

        flow.flowLogger.log(this,definingState,"raise", event)

        flow.raiseEvent(event)
    }

    fun send(event: Event) {

        flow.flowLogger.log(this,definingState,"send", event)

        EventSystem.send(event)
    }

    fun send(name: String) {

        flow.flowLogger.log(this,definingState,"send", name)

        EventSystem.send(name)
    }

    fun send(name: String, params: Map<String, Any?>) {
        val event = CustomEvent.Builder(name).buildEvent()
        params.forEach { (k,v) -> event.put(k, v) }

        flow.flowLogger.log(this,definingState,"send", event)

        EventSystem.send(event)
    }

    fun exit() {
        send(ActionSkillTerminate.Builder().buildEvent())
    }

    fun runThread(abortOnExit: Boolean = true, action: FlowControlRunner.() -> Unit): Thread {
        val thread = Thread(Runnable  {
            try {
                action()
            } catch (e : InterruptedException) {
                // This restores the interrupt flag, which catching the exception cleared.
                Thread.currentThread().interrupt()
            }
        }, action.javaClass.name)
        if (abortOnExit) {
            threads.add(thread)
        }
        thread.start()
        return thread
    }

    fun runDelayed(first : IntRange?, repeat : IntRange?, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, instant: Boolean, cond : (FlowControlRunner.() -> Boolean)? = null, action: (FlowControlRunner) -> Unit) {
        val condition = cond ?: { true }
        val delayed = DelayedRunner(flow, currentStateInstance, instant, action, this)
        runThread {
            // First delayed execution
            first?.let {
                timeUnit.sleep(it.random().toLong())
                // The condition is checked after the sleep, when the delay fires, not when it is
                // scheduled.
                if (condition()) flow.addEvent(DelayedRunnerEvent(delayed))
            }
            // Repeat delay
            repeat?.let {
                // This loop has no exit condition. It ends only when sleep is interrupted, and
                // runThread catches that.
                while(true) {
                    timeUnit.sleep(it.random().toLong())
                    if (condition()) flow.addEvent(DelayedRunnerEvent(delayed))
                }
            }
        }
    }

    fun <T> addTrigger(triggerName: String, trigger: Trigger<T>) {
        // Triggers with the same name are appended. Earlier ones are kept, and duplicates are
        // allowed.
        currentStateInstance.triggers.getOrPut(triggerName) { mutableListOf() } += trigger
    }

    fun addTrigger(stateDefinition: StateBuilder.() -> Unit) {
        // A throwaway state is built only to collect its triggers. They are appended to the
        // current state instance.
        state(stateDefinition = stateDefinition).makeState().triggers.forEach { (triggerName, triggerList) ->
            triggerList.forEach { addTrigger(triggerName, it) }
        }
    }

    /**
     * Both bounds are inclusive. For 100..300 this gives nextInt(201) + 100, so a value from 100
     * to 300. An empty range makes nextInt throw. A span wider than Int overflows the bound.
     */
    fun ClosedRange<Int>.random() : Int {
        return if (endInclusive == start) start
        else Random().nextInt(endInclusive - start + 1) + start}

    fun delay(time: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {

        // Simply add a thread and sleep
        call("Delay") { timeUnit.sleep(time) }
    }

    fun parallel(state: State, abortOnExit: Boolean = true) {
        parallel(abortOnExit) {
            goto(state)
        }
    }

    fun parallel(abortOnExit: Boolean = true, behavior: FlowControlRunner.() -> Unit): Thread {

        val mainState = state(name = "Non-Abortable Parallel State") {
            onEntry {
                behavior(this)
                terminate()
            }
        }

        val flowName = flow.name + " - parallel"
        // A nested parallel flow attaches to the top-level flow, not to the flow that started it.
        val parentFlow = flow.parentFlow ?: flow
        val parallelFlow = Flow(flowName, parentFlow=parentFlow)

        val state = if (!abortOnExit) mainState else {
            // Add interruption trigger
            currentStateInstance.exit += TransitionTrigger({
                parallelFlow.addEvent(InterruptFlowEvent())
                propagate()
            }, instant = true, priority = true, inherit = true)

            state(name = "Abortable Parallel State") {
                onEntry {
                    call(mainState)
                    terminate()
                }
                onEvent<InterruptFlowEvent> {
                    terminate()
                }
            }
        }

        // This thread is not added to threads. With abortOnExit, stopping is done through
        // InterruptFlowEvent instead.
        return runThread(false) {
            parallelFlow.run(state)
        }
    }

    fun propagate() {
        throw PropagateTrigger()
    }
}
