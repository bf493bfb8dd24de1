/*
 * Models a live state linked to its chain of enclosing states, and gathers what applies to it by
 * walking that chain. Iterating an instance yields it first, then each ancestor up to the root.
 * The ancestor check, trigger ordering and intent collection all build on that walk. reentryCount
 * is the only field that can be reassigned.
 */
package brilato.flow.kotlin

import brilato.nlu.IntentCandidate
import brilato.nlu.MultiIntentCandidate
import brilato.nlu.NullIntent

data class StateInstance(val parent: StateInstance?,
                                  val stateDefinition: State,
                                  val initTrigger: FlowControlRunner.() -> (Unit),
                                  val entry: TransitionTrigger?,
                                  val reentry: TransitionTrigger?,
                                  val exit: MutableList<TransitionTrigger>,
                                  val triggers: MutableMap<String, MutableList<Trigger<*>>>,
                                  val intents: List<MultiIntentCandidate>,
                                  val intentFunctions: List<() -> List<IntentCandidate>>,
                                  val partialIntents: List<PartialIntent>,
                                  val timers: List<TimerTrigger>,
                                  val wizardElements: Set<WizardElement>
): Sequence<StateInstance> {

    /**
     * Starts at zero for each new instance, and nothing in this class changes it.
     */
    var reentryCount: Int = 0

    init {
        // Uses data-class equality, so a parent equal to this one in every constructor field is
        // rejected as well.
        if (parent == this) {
            throw Exception("parent cannot be self")
        }
    }

    /**
     * Lazy and recursive, so for C inside B inside A it yields C, B, A.
     */
    override fun iterator(): Iterator<StateInstance> = iterator<StateInstance>() {
        yield(this@StateInstance)
        parent?.let { yieldAll(it) }
    }

    /**
     * True when this instance is stateInstance or one of its ancestors: it climbs from
     * stateInstance and returns false once the root is passed without a match, so
     * A.parentOrEqualTo(C) is true but C.parentOrEqualTo(A) is false.
     */
    fun parentOrEqualTo(stateInstance: StateInstance) : Boolean {
        var par = stateInstance
        while (this != par) {
            par = par.parent ?: return false
        }
        return true
    }

    fun getOrderedTriggers(triggerGetter: (StateInstance) -> List<TransitionTrigger>):List<Pair<StateInstance, TransitionTrigger>> {
        // Pairs each trigger with its owning state, nearest first. An ancestor's triggers survive
        // only when inherit is set, while this state's own are always kept.
        val triggers = this.map { state -> triggerGetter(state).map { state to it } }.flatten().filter { it.second.inherit || it.first == this }.toList()

        // Reversing puts priority triggers of the outermost ancestor first. For C's priority p2
        // and normal n1 and A's priority p1, the result is p1, p2, n1.
        return (triggers.asReversed().filter { it.second.priority } + triggers.filter { !it.second.priority })
    }

    fun collectIntents(): List<MultiIntentCandidate> {
        val result = mutableListOf<MultiIntentCandidate>()
        // Collect all intents from this state and all parents
        this.forEach { stateInstance ->
            // Add all intents from the state
            stateInstance.intents.forEach { intent ->
                result.add(intent)
            }
            // Intents given as a function are asked for at each listen
            stateInstance.intentFunctions.forEach { intents ->
                intents().filter { it !is NullIntent }.forEach { result.add(MultiIntentCandidate(listOf(it))) }
            }
        }

        // distinctBy keeps the first match per name, so a nearer state shadows an ancestor, and a
        // state's fixed intents beat its function-produced ones.
        return result.distinctBy { it.intentName }
    }

    /**
     * Pairs every intent from each partial source with that source's prefix.
     */
    fun collectPartialIntents(): List<PartialIntentCandidate> {
        val result = mutableSetOf<PartialIntentCandidate>()
        // Collect all intents from this state and all parents
        this.forEach { stateInstance ->
            // Add all intents from the state
            stateInstance.partialIntents.forEach { pintent ->
                pintent.intents().forEach { intent ->
                    result.add(PartialIntentCandidate(intent, pintent.prefix))
                }
            }
        }

        // The set drops only exact duplicates. Order is kept, so the nearest state wins for each
        // intent name.
        return result.distinctBy { it.intent.intentName }
    }

}
