package brilato.nlu

import brilato.util.Language

/**
 * The intent of a response that matched no intent; equal only to itself.
 */
object NullIntent : Intent() {
    override fun getExamples(lang: Language): List<String> = emptyList()

    /**
     * Identity equality keeps this object unequal to every other intent; hashCode matches it.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
