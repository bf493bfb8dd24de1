/*
 * Builds utterance condition predicates from the runner's dialog history and initiative, and
 * combines them with infix and/or.
 */
package brilato.snippets

typealias UtteranceConditionFunction = (SnippetRunner, RobotUtterance) -> Boolean

// Composite conditions
infix fun UtteranceConditionFunction.and(other: UtteranceConditionFunction): UtteranceConditionFunction
        = { r, u -> this(r, u) && other(r, u) }
/**
 * Both operators short-circuit, so the right predicate runs only when the left does not decide.
 */
infix fun UtteranceConditionFunction.or(other: UtteranceConditionFunction): UtteranceConditionFunction
        = { r, u -> this(r, u) || other(r, u) }


// Condition functions

fun noRepeat(vararg labels: RobotLabel): UtteranceConditionFunction {
    // Fails when any utterance in the latest robot turn carries a given label or the candidate's
    // implied label.
    return { runner, robotUtt ->
        val toCheck = labels.toList() + listOf(robotUtt.impliedLabel)
        !runner.history.lastRobotTurn().any { toCheck.contains(it.label) }
    }
}

fun sessionLimit(max: Int): UtteranceConditionFunction {
    // Labels compare by identity (===); with max 2, allowed while fewer than two robot utterances
    // carry the implied label.
    return { runner, robotUtt ->
        runner.history.robotUtterances().asSequence().count{it.label === robotUtt.impliedLabel} < max
    }
}

fun hasTopicInitiative(topic: Topic?) : UtteranceConditionFunction {
    return { runner, robotUtt ->
        runner.hasInitiative(topic)
    }
}

fun hasTopicInitiative() : UtteranceConditionFunction {
    return { runner, robotUtt ->
        runner.hasInitiative(robotUtt.topic)
    }
}
