/*
 * Robot step that picks, at random, one of its robot utterances whose conditions hold.
 */
package brilato.snippets

import brilato.util.removeRandom

class Random(private val steps: List<RobotStep>) : RobotStep {

    override fun getUtterances(runner: SnippetRunner): Pair<List<RobotUtterance>, List<Step>> {
        val list = steps.toMutableList()
        while (list.isNotEmpty()) {
            // Candidates are tried without replacement and non-RobotUtterance steps are skipped;
            // if none qualifies, both lists come back empty.
            val step = list.removeRandom()
            if (step is RobotUtterance) {
                if (step.checkConditions(runner)) {
                    return step.getUtterances(runner)
                }
            }
        }
        return Pair(emptyList(), emptyList())
    }

    override fun checkConditions(runner: SnippetRunner): Boolean {
        return true
    }
}
