/*
 * Supplies classifiers for a set of multi-intent candidates and a language through a replaceable
 * default factory, which starts as LogisticMultiIntentClassifier.Factory.
 */
package brilato.nlu

import brilato.util.Language

interface MultiIntentClassifierFactory {
    fun getClassifier(intents: Collection<MultiIntentCandidate>, lang: Language): MultiIntentClassifier

    companion object {
        private var defaultFactory: MultiIntentClassifierFactory = LogisticMultiIntentClassifier.Factory

        val default: MultiIntentClassifierFactory
            get() = defaultFactory

        fun setDefault(factory: MultiIntentClassifierFactory) {
            defaultFactory = factory
        }

        /**
         * Sorting makes the key independent of candidate order: candidates B, A with main X give
         * "A,B:X".
         */
        fun getClassifierKey(intents: Collection<MultiIntentCandidate>, lang: Language): String =
                intents.map { it.intentName }.sorted().joinToString(",") + ":" + lang.main
    }
}
