/*
 * Implements the (KotlinBinding, String) -> Int function type; OrdinalGrammarEsTens hands this
 * object to rule.tag for its word.
 */
package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding

/** Value of "septuagésimo". */
@Suppress(
    "KDocMissingDocumentation",
    "ClassName"
)
internal object Ordinal70Tag : (KotlinBinding, String) -> Int {
    @Suppress(
        "KDocMissingDocumentation",
        "IMPLICIT_CAST_TO_ANY",
        "RemoveExplicitTypeArguments"
    )
    override operator fun invoke(binding: KotlinBinding, text: String): Int {
        // Both arguments are ignored, so each match yields 70.
        return 70
    }
}
