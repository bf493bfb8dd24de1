/*
 * An ArrayList of snippets with a copying constructor and an empty one. Each override only
 * delegates to ArrayList, so it behaves like a plain list.
 */
package brilato.snippets

class SnippetsCollection : ArrayList<Snippet> {
    constructor(snippets: List<Snippet>) : super(snippets)

    constructor() : super()

    override fun contains(element: Snippet): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Snippet): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Snippet): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): Snippet {
        return super.removeAt(index)
    }

    override fun remove(element: Snippet): Boolean {
        return super.remove(element)
    }
}
