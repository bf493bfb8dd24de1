/*
 * Models one user turn in a snippet. Its label is created on demand and registered with the shared
 * snippetsBuilder, and the label also records this utterance in its own list. Fluent setters
 * return this for chaining, and assigning entities copies values into the builder's entity record.
 */
package brilato.snippets

import kotlin.reflect.jvm.reflect

class UserUtterance internal constructor(val examples: List<String>? = null, var snippetsBuilder: SnippetsBuilder) : Utterance(), UserStep {

    var _label: UserLabel? = null

    val label: UserLabel
        get() {
            // Reading label before any label was set creates and registers a fresh UserLabel, so
            // every utterance ends up with one.
            if (_label == null)
                setLabel(UserLabel())
            return _label!!
        }

    private fun setLabel(value: UserLabel) {
        value.snippetsBuilder = snippetsBuilder
        snippetsBuilder.addLabel(value)
        _label = value
        // Calling label() again registers this utterance with the new label as well, without
        // removing it from the old one.
        value.utterances.add(this)
    }

    /**
     * Computed once, on first read, so a later label change does not update it.
     */
    val intent by lazy {
        label.intent
    }

    var implies: UserLabel? = null
    var branch: List<Step>? = null
    var effect : ((SnippetRunner) -> Unit)? = null

    constructor(label: UserLabel, snippetsBuilder: SnippetsBuilder) : this(null, snippetsBuilder) {
        setLabel(label)
    }

    fun label(label: UserLabel) : UserUtterance {
        setLabel(label)
        return this
    }

    fun effect(behavior: (SnippetRunner) -> Unit) : UserUtterance {
        effect = behavior
        return this
    }

    fun branch(builder: SnippetBuilder.() -> Unit) : UserUtterance {
        branch = SnippetBuilder(builder, snippetsBuilder).steps
        return this
    }

    fun implies(label: UserLabel): UserUtterance {
        implies = label
        return this
    }

    // Prints the reflected signature of the given lambda
    fun <T> exec(clos: (T) -> Unit) {
        println(clos.reflect())
    }

    override val utterances: List<UserUtterance>
        get() = listOf(this)

    var entities: Map<String, Any?>? = null
        set(record) {
            field = record
            // Null map values are skipped; a null map is stored but pushes nothing.
            record?.keys?.forEach { key ->
                record[key]?.let {
                    snippetsBuilder.entityRecord.setEntityValue(key, it)
                }
            }
        }

    override fun toString(): String {
        // A label named greet with an intent prints as greet(...) with the intent's examples,
        // otherwise just greet; calling this also creates the label if it is missing.
        return "${label.name}${intent?.let { "(${it.getExamplesString()})" } ?: ""}"
    }


}
