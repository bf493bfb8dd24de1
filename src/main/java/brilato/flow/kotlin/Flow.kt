/*
 * Runs a state machine for one flow, on the calling thread or a new one, and feeds it events
 * through a queue. `run` registers the flow with the global `EventSystem` and with the
 * raise-listener list of its parent, or its own list if it has no parent. It then loops over
 * states through `StateRunner`, switching state whenever a `GoToState` is thrown, and unregisters
 * in `finally`. Events arrive from `EventSystem` via `onEvent`, and from sibling flows via
 * `raiseEvent`. The runner takes events with `pollEventQueue`. Per-flow maps keyed by arbitrary
 * objects hold state, each guarded by its own lock.
 */
package brilato.flow.kotlin

import com.google.common.base.Throwables

import brilato.event.Event
import brilato.event.EventListener
import brilato.event.EventSystem
import brilato.event.senses.SenseWizardElements
import brilato.util.CommonUtils

import java.util.concurrent.TimeUnit

class Flow constructor(
        var name: String = "unknown",
        val parentFlow: Flow? = null
) : EventListener {

    /**
     * Other threads offer events here and `pollEventQueue` takes them; a refused offer is only
     * printed, so that event is dropped.
     */
    internal val eventQueue = ClosableQueue<Event>()

    private val initializersRun = mutableSetOf<Any>()
    private val state = mutableMapOf<Any, Any>()
    private val randomizerData = mutableMapOf<Any, RandomizerData>()

    /**
     * This flag gates `raiseEvent` delivery: it is true only between registration in `run` and its
     * `finally`, so a flow that has not started or has finished gets no raised events.
     */
    private var running: Boolean = false
    /**
     * Only the list on the root flow (`parentFlow ?: this`) is read by `raiseEvent`; child flows
     * add themselves to their parent's list.
     */
    private val raiseEventListeners = mutableListOf<Flow>()

    private var currentStateRunner: StateRunner? = null

    /**
     * This is null until the first poll, so the first call skips the unresponsiveness check.
     */
    var lastPollTime: Long? = null
    var lastWizardElements: List<StateWizardElements> = listOf()

    val flowLogger = FlowLogger(this)

    override fun onEvent(event: Event) {
        addEvent(event)
    }

    fun terminate() {
        currentStateRunner?.externalTerminate()
    }

    fun addRaiseEventListener(flow: Flow) {
        synchronized(raiseEventListeners) {
            raiseEventListeners.add(flow)
        }
    }

    fun removeRaiseEventListener(flow: Flow) {
        synchronized(raiseEventListeners) {
            raiseEventListeners.remove(flow)
        }
    }

    /**
     * The event goes to every running flow on the root's list, including the caller. For example,
     * children A and B of P both receive it, and P receives it too while P itself is running.
     */
    fun raiseEvent(event: Event) {
        val superFlow = parentFlow ?: this
        synchronized(superFlow.raiseEventListeners) {
            for (flow in superFlow.raiseEventListeners) {
                if (flow.running) {
                    flow.addEvent(event)
                }
            }
        }
    }

    fun addEvent(event: Event) {
        try {
            if (!eventQueue.queue.offer(event)) {
                System.err.println("Flow - $name - A flow's queue is full, could not add " + event.event_name)
            }
        } catch (ise: IllegalStateException) {
            System.err.println("Flow - IllegalStateException offering event " + event.event_name + " - " + ise.message)
        } catch (e: Exception) {
            val exceptionString = Throwables.getStackTraceAsString(e)
            System.err.println("Very broad exception was caught")
            System.err.println("Flow - Exception offering event ${event.event_name} -\n stack $exceptionString - \n $e")
        }
    }

    /**
     * The poll blocks up to one second and returns null on timeout. With the default 1000 ms
     * threshold, a call made 1500 ms after the previous poll logs a warning.
     */
    fun pollEventQueue(): Event? {
        if (lastPollTime != null) {
            val now = System.currentTimeMillis()
            if (now - lastPollTime!! > FlowUnresponsiveThreshold) {
                val time = System.currentTimeMillis() - lastPollTime!!
                logger.warn("Flow $name unresponsive, $time ms since last event poll")
            }
        }
        val event = eventQueue.queue.poll(1, TimeUnit.SECONDS)
        lastPollTime = System.currentTimeMillis()
        return event
    }

    /**
     * The call blocks until the final state returns and passes on its result; listener
     * registration is undone even when an exception escapes.
     */
    fun run(init: State) : Any? {
        addToEventListeners()
        running = true
        try {
            return tailRecRun(init)
        } finally {
            removeFromEventListeners()
            running = false
        }
    }

    fun addToEventListeners() {
        EventSystem.addEventListener(this)
        val parent = parentFlow ?: this
        parent.addRaiseEventListener(this)
    }

    fun removeFromEventListeners() {
        EventSystem.removeEventListener(this)
        val parent = parentFlow ?: this
        parent.removeRaiseEventListener(this)
    }

    fun runAsync(init: State) : Thread {
        if (name == null) {
            name = init.name
        }
        val thread = Thread { run(init) }
        thread.name = "Thread-" + init.name
        thread.start()
        return thread
    }

    // Runs states one after another, following GoToState transitions until a state returns
    private fun tailRecRun(state: State) : Any? {
        var currentState = state
        while (true) {
            try {
                // The runner is kept in a field so that `terminate` from another thread reaches
                // the runner of the current state.
                currentStateRunner = StateRunner(this, currentState)
                return currentStateRunner!!.run()
            } catch (e: GoToState) {
                currentState = e.toState
            }
        }
    }

    /**
     * `default` is invoked only when the key is absent, under the map's lock.
     */
    fun getStateOrPut(key: Any, default: () -> Any): Any {
        synchronized(state) {
            return state.getOrPut(key, default)
        }
    }

    /**
     * The caller builds `default` even if it goes unused; the first value stored for a key wins.
     */
    internal fun getOrPutRandomizerData(key: Any, default: RandomizerData) : RandomizerData {
        synchronized(randomizerData) {
            return randomizerData.getOrPut(key, { default })
        }
    }

    /**
     * This acts as a one-shot flag: two calls with the same key return true, then false.
     */
    fun setStateIfNotSet(key: Any): Boolean {
        synchronized(state) {
            if (!state.containsKey(key)) {
                state[key] = true
                return true
            }
            return false
        }
    }

    // Sends only when the elements changed, or when forced with a non-empty list of the same size
    fun sendSenseWizardElements(stateElements: List<StateWizardElements>, force: Boolean) {
        // If both lists have 2 equal elements, nothing is sent without force and one event is sent
        // with force. Two empty lists are never sent, even when forced.
        if (stateElements.size != lastWizardElements.size || (stateElements.isNotEmpty() && (force || !(stateElements.zip(lastWizardElements).all { it.first == it.second })))) {
            lastWizardElements = stateElements
            EventSystem.send(SenseWizardElements.Builder().stateElements(stateElements).buildEvent())
        }
    }
}


private val logger = CommonUtils.getLogger(Flow::class.java)

/**
 * The threshold is in milliseconds, is global and mutable, and applies to every flow.
 */
var FlowUnresponsiveThreshold: Int = 1000

/**
 * `behavior` is wrapped in the `onEntry` of a single nameless state, followed by `terminate()`. In
 * the synchronous case the flow has already finished when it is returned; in the async case it is
 * returned while its thread runs.
 */
fun runFlow(async: Boolean = false, behavior: FlowControlRunner.() -> Unit) : Flow {
    val state = state {
        onEntry {
            this.behavior()
            terminate()
        }
    }
    val flow = Flow()
    if (async) {
        flow.runAsync(state)
    } else {
        flow.run(state)
    }
    return flow
}
