/*
 * Step that yields robot utterances plus follow-up steps for a runner.
 */
package brilato.snippets

interface RobotStep : Step {
    fun getUtterances(runner: SnippetRunner): Pair<List<RobotUtterance>, List<Step>>
    fun checkConditions(runner: SnippetRunner): Boolean
}
