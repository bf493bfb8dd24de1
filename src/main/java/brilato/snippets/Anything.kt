/*
 * Declares one shared UserLabel instance as the top-level value Anything.
 */
package brilato.snippets

val Anything = UserLabel()
