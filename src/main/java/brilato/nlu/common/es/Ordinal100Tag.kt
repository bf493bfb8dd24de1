/*
 * Implements the (KotlinBinding, String) -> Int function type as a singleton that maps any match
 * to the number 100.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

/** Value of the first hundreds ordinal. */
@Suppress(
    "KDocMissingDocumentation",
    "ClassName"
)
internal object Ordinal100Tag : (KotlinBinding, String) -> Int {
    @Suppress(
        "KDocMissingDocumentation",
        "IMPLICIT_CAST_TO_ANY",
        "RemoveExplicitTypeArguments"
    )
    override operator fun invoke(binding: KotlinBinding, text: String): Int {
        // Neither argument is read, so every call yields 100.
        return 100
    }
}
