/*
 * Builds State objects from builder lambdas, naming each after its enclosing declaration unless a
 * name is given.
 */
@file:JvmName("StateKt")
package brilato.flow.kotlin

fun state(parent: State? = dialogState, name: String? = null, stateDefinition: StateBuilder.() -> (Unit)): State {
    val stateName = name ?: run {
        // Takes the second-to-last $-separated part of the lambda's class name, and falls back to
        // "undefined" with fewer than two parts.
        val parts = stateDefinition::class.java.name.split("$")
        try {
            parts[parts.size - 2]
        } catch (e: IndexOutOfBoundsException) {
            "undefined"
        }
    }
    return State(stateName, parent, stateDefinition)
}


/**
 * Use for defining states outside of flow.
 */
fun partialState(stateDefinition: StateBuilder.() -> Unit) = stateDefinition
