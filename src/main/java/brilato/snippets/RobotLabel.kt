/*
 * Label for robot utterances with a condition and an utterance list; its name is the subclass's
 * simple name.
 */
package brilato.snippets

open class RobotLabel(val cond: (SnippetRunner,RobotUtterance)->Boolean = { _, _ -> true}) {
    val utterances: MutableList<RobotUtterance> = mutableListOf<RobotUtterance>()

    val name = this.javaClass.simpleName

    override fun toString(): String {
        return name
    }
}
