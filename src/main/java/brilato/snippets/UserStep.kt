/*
 * Step type that exposes a list of user utterances.
 */
package brilato.snippets

interface UserStep : Step {
    val utterances: List<UserUtterance>
}
