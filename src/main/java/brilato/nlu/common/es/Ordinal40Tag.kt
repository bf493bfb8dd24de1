/*
 * Implements the (KotlinBinding, String) -> Int function type; OrdinalGrammarEsTens hands this
 * object to rule.tag for its word.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

/** Value of "cuadragésimo". */
@Suppress(
    "KDocMissingDocumentation",
    "ClassName"
)
internal object Ordinal40Tag : (KotlinBinding, String) -> Int {
    @Suppress(
        "KDocMissingDocumentation",
        "IMPLICIT_CAST_TO_ANY",
        "RemoveExplicitTypeArguments"
    )
    override operator fun invoke(binding: KotlinBinding, text: String): Int {
        // Both arguments are ignored, so each match yields 40.
        return 40
    }
}
