package brilato.snippets

/**
 * The builder for constructing a single snippet.
 *
 * A snippet is a grouping of utterances representing a mini-dialogue.
 */
@SnippetMarker
class SnippetBuilder(val definition: SnippetBuilder.()->Unit, private val sb: SnippetsBuilder) : RobotUtteranceAdder, UserUtteranceAdder {

    override val snippetsBuilder: SnippetsBuilder
        get() = sb

    val steps = mutableListOf<Step>()

    /**
     * Steps are filled during construction by running the DSL block.
     */
    init {
        definition()
    }

    override fun <T : Step> add(step: T): T {
        steps.add(step)
        return step
    }

    fun switch_(builder: UserUtteranceAdder.() -> Unit) {
        // Only user steps of the nested builder are kept in the switch.
        add(Switch(SnippetBuilder(builder, snippetsBuilder).getUserSteps()))
    }

    val robotSteps get() = steps.filterIsInstance<RobotStep>()

    fun getUserSteps() = steps.filterIsInstance<UserStep>()
}
