package brilato.flow.kotlin

/**
 * Thrown to unwind to the call that holds fromState, which goes on with toState.
 */
class GoToState(val fromState: StateInstance, val toState: State) : Throwable()
