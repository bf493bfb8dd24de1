package brilato.flow.kotlin

/**
 * A state of a flow: its name, its parent state and the definition that builds its triggers.
 */
class State(val name: String, val parent: State?, val stateDefinition: StateBuilder.() -> Unit) {

    /**
     * Each call runs the definition again and builds a new StateInstance.
     */
    internal fun makeState(): StateInstance = StateBuilder(this, parent).apply(stateDefinition).makeState()

    override fun toString() = name
}
