/*
 * Collects snippets and user labels declared through a builder DSL for one optional topic. It also
 * holds the language and entity record that nested snippet and label code reads.
 * getLabelFromIntent deduplicates labels by intent name, creating and registering a new one when
 * none matches.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate
import brilato.nlu.Interpreter
import brilato.util.Language

@SnippetMarker
class SnippetsBuilder(val topic: Topic?) {
    val snippets = mutableListOf<Snippet>()
    val labels = mutableSetOf<UserLabel>()
    var language: Language = Language.ENGLISH_US
    fun language(language: Language) {
        this.language = language
    }

    var entityRecord = EntityRecord(object {})
    /**
     * Entity classes are preloaded in whatever language is set at call time, so language should be
     * called before this.
     */
    fun entities(obj: Any) {
        entityRecord = EntityRecord(obj)
        entityRecord.getEntityClasses().forEach {
            Interpreter.preload(it, language)
        }
    }

    fun snippet(builder: SnippetBuilder.() -> Unit) {
        val snippet = Snippet(SnippetBuilder(builder, this).steps, this)
        snippets.add(snippet)
    }

    fun import(snippetsCollection: SnippetsCollection) {
        snippets.addAll(snippetsCollection)
    }

    fun getLabelFromIntent(intent: IntentCandidate): UserLabel {
        return labels.find { it.intent?.intentName == intent.intentName } ?: UserLabel(intent).also {
            labels.add(it)
        }
    }

    fun addLabel(label: UserLabel) {
        labels.add(label)
    }
}
