/*
 * Open Step subtype with no members, extended by UserUtterance.
 */
package brilato.snippets

open class Utterance : Step
