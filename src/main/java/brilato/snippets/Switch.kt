package brilato.snippets

/**
 * Alternative user steps, treated as one user step.
 */
class Switch(private val steps: List<UserStep>) : UserStep {
    /**
     * A getter, so the list is rebuilt from the steps on every read, in step order.
     */
    override val utterances get() = steps.flatMap { it.utterances }
}
