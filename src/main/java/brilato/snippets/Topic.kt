package brilato.snippets

/**
 * A topic that snippets collections can be grouped by, declared as `object Food : Topic()`.
 */
open class Topic {
    /**
     * The runtime class name, so object Food : Topic() is named "Food".
     */
    val name = javaClass.simpleName

    override fun toString() = name
}
