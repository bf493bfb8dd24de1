package brilato.flow.kotlin

/*
 * A text combined with the behaviors that go with it.
 */
class TextWithBehaviors (
    val text: String,
    val behaviors: List<(FlowControlRunner) -> Unit>
) {
    /**
     * Quotes the text so empty or space-padded text stays visible, e.g. "hi" : [].
     */
    override fun toString() = "\"${text}\" : ${behaviors}"
}
