/*
 * Picks the first alternative step whose conditions hold and returns its utterances, or two empty
 * lists if none hold.
 */
package brilato.snippets

class Choice(private val steps: List<RobotStep>) : RobotStep {
    override fun getUtterances(runner: SnippetRunner): Pair<List<RobotUtterance>, List<Step>> {
        for (choiceAlt in steps) {
            if (choiceAlt.checkConditions(runner)) {
                return choiceAlt.getUtterances(runner)
            }
        }
        // Nothing matched
        return Pair(listOf(), listOf())
    }

    /**
     * Always eligible itself; filtering happens among its alternatives.
     */
    override fun checkConditions(runner: SnippetRunner): Boolean {
        return true
    }
}
