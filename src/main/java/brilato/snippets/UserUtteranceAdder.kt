/*
 * Gives builders user(...) shortcuts that wrap a label, example strings or an intent candidate in
 * a UserUtterance and pass it to add.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate

@SnippetMarker
interface UserUtteranceAdder {

    fun <T: Step> add(step: T) : T

    val snippetsBuilder: SnippetsBuilder

    fun user(label: UserLabel) = add(UserUtterance(label, snippetsBuilder))
    fun user(vararg examples: String) = add(UserUtterance(examples.toList(), snippetsBuilder))
    fun user(intent: IntentCandidate) = add(UserUtterance(snippetsBuilder.getLabelFromIntent(intent), snippetsBuilder))
}
