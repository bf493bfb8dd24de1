/*
 * Step pairing a runner predicate with optional steps and a robot label.
 */
package brilato.snippets

class Ensure(val cond: (SnippetRunner) -> Boolean, val steps: List<Step>? = null, val robotLabel: RobotLabel? = null) : Step
