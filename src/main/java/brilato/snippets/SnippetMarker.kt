package brilato.snippets

/**
 * Marker annotation for preventing implicit receivers in the DSL.
 */
@DslMarker
annotation class SnippetMarker
