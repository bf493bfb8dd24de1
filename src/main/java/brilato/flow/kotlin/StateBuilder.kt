/*
 * Gathers one flow state's behaviour through a DSL: button, event and timer triggers, entry,
 * reentry and exit handlers, an init block and intents. It then turns them into a StateInstance in
 * makeState. Registration calls only change this builder's private collections, so they take
 * effect only in instances made after them. makeState also asks the parent State, if any, for its
 * own instance. Exit handlers and triggers are copied for each instance, while intents, timers and
 * wizard elements are passed on as they are.
 */
package brilato.flow.kotlin

import brilato.event.Event
import brilato.event.actions.ActionWizardButtonClick
import brilato.nlu.IntentCandidate
import brilato.nlu.MultiIntentCandidate
import brilato.nlu.NullIntent
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * parent is the enclosing state. The init block compares it by reference (===), so a distinct
 * State that is only equal to this one is accepted.
 */
@FlowDefinitionMarker
class
StateBuilder(private val state: State, private val parent: State?) {

    // A single slot: a later onEntry call replaces an earlier handler. The same holds for reentry.
    private var entry: TransitionTrigger? = null
    private var reentry: TransitionTrigger? = null
    // Defaults to a no-op, so makeState always has an init block to pass.
    private var initTrigger: (FlowControlRunner.() -> Unit) = {}
    // Unlike entry, every onExit call is kept, in registration order.
    private val exit = mutableListOf<TransitionTrigger>()
    // Keyed by trigger name. Here that is "buttonEvent" for buttons and "event" for events.
    // addTrigger is public, so other names can appear.
    private val triggers = mutableMapOf<String, MutableList<Trigger<*>>>()
    private val intents = mutableListOf<MultiIntentCandidate>()
    private val intentFunctions = mutableListOf<() -> List<IntentCandidate>>()
    private val partialIntents = mutableListOf<PartialIntent>()
    private val timers = mutableListOf<TimerTrigger>()
    private val wizardElements = mutableSetOf<WizardElement>()

    private var buttonCount = 0

    init {
        if (parent === state) {
            throw Exception("Parent cannot be self")
        }
    }

    fun onButton(
        button: Button,
        instant: Boolean = false,
        priority: Boolean = false,
        cond: (Runner.(ActionWizardButtonClick) -> Boolean) = { true },
        trigger: (TriggerRunner<*>.(ActionWizardButtonClick) -> Unit)
    ) {
        wizardElements.add(button)
        // Wraps the caller's trigger so each matching click is logged with its button before the
        // trigger runs.
        val runner:(TriggerRunner<*>.(ActionWizardButtonClick) -> Unit) = {
            dialogLogger.logWizardButton(it, button, this as FlowControlRunner)
            trigger(it)
        }
        // The id check runs first, so cond is evaluated only for clicks on this button.
        addTrigger("buttonEvent", Trigger(runner, instant, priority) { it.buttonID == button.id && cond(it) })
    }

    fun onButton(
        label: String = "Button",
        section: Section = Section.LEFT,
        key: String? = null,
        visible: Boolean = true,
        color: Color = Button.DEFAULT_COLOR,
        size: Size = Button.DEFAULT_SIZE,
        id: String? = null,
        instant: Boolean = false,
        priority: Boolean = false,
        cond: (Runner.(ActionWizardButtonClick) -> Boolean) = { true },
        trigger: (TriggerRunner<*>.(ActionWizardButtonClick) -> Unit)
    ) {
        // The counter advances only when id is null, so explicit ids leave the numbering
        // unchanged.
        val button = Button(label, section, key, visible, color, size, id ?: "${state.name}-${buttonCount++}")
        onButton(button, instant, priority, cond, trigger)
    }

    fun init(trigger: (FlowControlRunner.() -> Unit)) {
        initTrigger = trigger
    }

    fun onEntry(priority: Boolean = false, inherit: Boolean = false, trigger: (FlowControlRunner.() -> Unit)) {
        entry = TransitionTrigger(trigger, false, priority, inherit)
    }

    fun onReentry(priority: Boolean = false, inherit: Boolean = false, trigger: (FlowControlRunner.() -> Unit)) {
        reentry = TransitionTrigger(trigger, false, priority, inherit)
    }

    fun onExit(priority: Boolean = false, inherit: Boolean = false, trigger: (FlowControlRunner.() -> Unit)) {
        exit.add(TransitionTrigger(trigger, true, priority, inherit))
    }

    fun onTime(
        delay: Int,
        repeat: Int? = null,
        instant: Boolean = false,
        cond: (FlowControlRunner.() -> Boolean)? = null,
        trigger: (FlowControlRunner.() -> Unit)
    ) {
        // The four onTime overloads turn single numbers into one-value ranges. For example, delay
        // 5 becomes 5..5, and a null repeat stays null.
        timers.add(TimerTrigger(IntRange(delay, delay), repeat?.let { IntRange(it, it) }, instant, cond, trigger))
    }

    fun onTime(
        delay: Int? = null,
        repeat: IntRange,
        instant: Boolean = false,
        cond: (FlowControlRunner.() -> Boolean)? = null,
        trigger: (FlowControlRunner.() -> Unit)
    ) {
        timers.add(TimerTrigger(delay?.let { IntRange(it, it) }, repeat, instant, cond, trigger))
    }

    fun onTime(
        delay: IntRange? = null,
        repeat: Int,
        instant: Boolean = false,
        cond: (FlowControlRunner.() -> Boolean)? = null,
        trigger: (FlowControlRunner.() -> Unit)
    ) {
        timers.add(TimerTrigger(delay, IntRange(repeat, repeat), instant, cond, trigger))
    }

    fun onTime(
        delay: IntRange,
        repeat: IntRange? = null,
        instant: Boolean = false,
        cond: (FlowControlRunner.() -> Boolean)? = null,
        trigger: (FlowControlRunner.() -> Unit)
    ) {
        timers.add(TimerTrigger(delay, repeat, instant, cond, trigger))
    }

    fun addIntent(intent: IntentCandidate) {
        // A NullIntent is dropped: it is neither preloaded nor registered.
        if (intent !is NullIntent) {
            IntentClassifierBuilder.preload(listOf(intent))
            // A single candidate is stored as a one-element MultiIntentCandidate, so all entries
            // in intents share one type.
            intents += MultiIntentCandidate(listOf(intent))
        }
    }

    fun addIntents(intents: () -> List<IntentCandidate>) {
        // The supplier is stored unevaluated and not preloaded, unlike the direct addIntent forms.
        intentFunctions += intents
    }

    fun addIntent(intent: MultiIntentCandidate) {
        IntentClassifierBuilder.preload(intent.candidates)
        intents += intent
    }

    fun addPartialIntentClass(intentClass: KClass<out IntentCandidate>, prefix: Boolean) {
        // createInstance needs a constructor callable without arguments. Otherwise it throws, and
        // nothing is registered.
        val intentList = listOf(intentClass.createInstance())
        IntentClassifierBuilder.preload(intentList)
        // The lambda returns the same preloaded list on every call.
        partialIntents += PartialIntent({ intentList }, prefix)
    }

    fun addPartialIntent(intent: IntentCandidate, prefix: Boolean) {
        val intentList = listOf(intent)
        IntentClassifierBuilder.preload(intentList)
        partialIntents += PartialIntent({ intentList }, prefix)
    }

    fun <T> addTrigger(triggerName: String, trigger: Trigger<@UnsafeVariance T>) {
        // getOrPut creates the list on first use of a name. Later triggers are appended after
        // earlier ones.
        triggers.getOrPut(triggerName) { mutableListOf() }.add(trigger)
    }

    fun <T : Any> onEvent(eventClass: KClass<T>,
                          instant: Boolean = false,
                          priority: Boolean = false,
                          cond: (Runner.(T) -> Boolean) = { true },
                          trigger: TriggerRunner<*>.(T) -> Unit) {
        // isAssignableFrom also matches subclasses, so a superclass such as Event receives every
        // event that is an instance of it.
        addTrigger("event", Trigger(trigger, instant, priority) { eventClass.java.isAssignableFrom(it.javaClass) && cond(it) }) }

    fun onEvent(eventName: String,
                instant: Boolean = false,
                priority: Boolean = false,
                cond: (Runner.(Event) -> Boolean) = { true },
                trigger: TriggerRunner<*>.(Event) -> Unit,

    ) {
        // Matches only an exact event_name. cond runs only after the name matches.
        addTrigger("event",
                Trigger(trigger, instant, priority) { it.event_name == eventName && cond(it) }
        )
    }

    inline fun <reified T : Any> onEvent(
        instant: Boolean = false,
        priority: Boolean = false,
        noinline cond: (Runner.(T) -> Boolean) = { true },
        noinline trigger: TriggerRunner<*>.(T) -> Unit) {
        // The reified type parameter supplies the KClass, so callers write onEvent<SomeEvent> { }.
        onEvent(T::class, instant, priority, cond, trigger)
    }

    // Each call builds a fresh instance, including a fresh parent instance.
    internal fun makeState(): StateInstance = StateInstance(
        parent?.makeState(),
        state,
        initTrigger,
        entry,
        reentry,
        exit.copy(),
        triggers.copy(),
        intents,
        intentFunctions,
        partialIntents,
        timers,
        wizardElements
    )

    // A shallow copy: the list is new, but its elements are shared.
    fun <T> List<T>.copy(): MutableList<T> = this.toList().toMutableList()
    // The inner lists are copied too, so triggers added to the builder later do not appear in an
    // instance's lists.
    fun <T, V> Map<T, List<V>>.copy() = this.entries.map { it.key to it.value.copy() }.toMap().toMutableMap()

    @Deprecated("Please use the new include() instead and use the partialState function instead of the state function to create your reusable functionality", replaceWith = ReplaceWith("include()", "partialState"))
    fun import(state: State) {
        // Runs the other state's definition against this builder, so its triggers, intents and
        // handlers are merged into this state.
        state.stateDefinition.invoke(this)
    }

    fun include(stateDefinition: StateBuilder.() -> Unit) {
        // Applies the lambda to this builder, with the same merging effect.
        stateDefinition()
    }
}
