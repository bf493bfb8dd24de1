/*
 * Runs the DSL on a fresh builder, preloads each registered label's intent in the chosen language,
 * then returns the snippets as a collection.
 */
@file:JvmName("SnippetsBuilderKt")

package brilato.snippets

fun snippets(topic: Topic? = null, builder: SnippetsBuilder.() -> Unit): SnippetsCollection {
    val snippetsBuilder = SnippetsBuilder(topic)
    builder(snippetsBuilder)
    snippetsBuilder.labels.forEach {
        it.intent?.preload(snippetsBuilder.language)
    }
    return SnippetsCollection().apply { addAll(snippetsBuilder.snippets) }
}
