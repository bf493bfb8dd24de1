/*
 * Marker interface with no members that snippet step types implement.
 */
package brilato.snippets

interface Step
