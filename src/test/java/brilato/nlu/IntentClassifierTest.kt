/*
 * Tests intent classification. It covers the default multi-intent classifier on the model intents
 * and on examples given through DynamicIntent and intent(...), and the older
 * MalletIntentClassifier with its label order, its per-example classifiers and a stemmer read back
 * from a stream. It also checks that the Paraphraser swaps whole words.
 */
package brilato.nlu

import brilato.util.Language
import cc.mallet.pipe.Pipe
import cc.mallet.types.Instance
import cc.mallet.types.Token
import cc.mallet.types.TokenSequence
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.tartarus.snowball.TokenSequenceStemmer
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class IntentClassifierTest {

    private val lang = Language.ENGLISH_US

    @Test
    fun logisticClassifierLearnsIntentsAndFillsSlots() {
        // Each MultiIntentCandidate wraps one intent, so each hypothesis here holds a single
        // intent.
        val classifier = MultiIntentClassifierFactory.default.getClassifier(
                listOf(MultiIntentCandidate(listOf(Greeting())), MultiIntentCandidate(listOf(BuyFruit()))), lang)
        val hyp = classifier.classify("could i buy thirty apples")[0]
        // the second of two intents is scored by the model, not pinned at 0.5
        assertTrue(hyp.conf > 0.6)
        val buy = hyp.intents.single() as BuyFruit
        // The Num grammar reads "thirty" as 30, and the Fruit entity maps "apples" to apple.
        assertEquals(30, buy.count?.value)
        assertEquals("apple", buy.fruit?.value)
        assertTrue(classifier.classify("hello good morning")[0].intents.single() is Greeting)
    }

    @Test
    fun dynamicAndSimpleIntentsClassifyFromGivenExamples() {
        val order = DynamicIntent(listOf("order @count pizzas", "i want @count pizzas please", "can i get @count pizzas"),
                mapOf("count" to Num::class.java), lang, "OrderPizza")
        val hello = intent("hello", "hi there", "good evening")
        val bye = intent("goodbye", "see you later", "bye bye")
        val classifier = MultiIntentClassifierFactory.default.getClassifier(
                listOf(order, hello, bye).map { MultiIntentCandidate(listOf(it)) }, lang)
        val found = classifier.classify("please order twenty three pizzas")[0].intents.single()
        assertEquals("OrderPizza", found.intentCandidate.intentName)
        assertEquals(23, (found.entities["count"] as Num).value)
        assertEquals(hello.intentName, classifier.classify("hi")[0].intents.single().intentCandidate.intentName)
        // "see you" is only part of the example "see you later", yet it is expected to classify as
        // the goodbye intent.
        assertEquals(bye.intentName, classifier.classify("see you")[0].intents.single().intentCandidate.intentName)
    }

    @Test
    @Suppress("DEPRECATION")
    fun malletClassifierStillClassifies() {
        val classifier = MalletIntentClassifier.getClassifier(listOf(Greeting(), BuyFruit()), lang)
        assertTrue(classifier.classify("hello there")[0].intent is Greeting)
        val buy = classifier.classify("i want to buy two bananas")[0].intent as BuyFruit
        // "two" is read by the Num grammar as 2.
        assertEquals(2, buy.count?.value)
        // an intent without examples has no label, so the labels after it are not at their intent's index
        val none = DynamicIntent(listOf(), mapOf(), lang, "None")
        assertTrue(MalletIntentClassifier.getClassifier(listOf(Greeting(), none, BuyFruit()), lang)
                .classify("i want to buy two bananas")[0].intent is BuyFruit)
        // the same names with other examples get a classifier of their own
        MalletIntentClassifier.getClassifier(listOf(SimpleIntent("A", listOf("hello")), SimpleIntent("B", listOf("goodbye"))), lang)
        val swapped = MalletIntentClassifier.getClassifier(listOf(SimpleIntent("A", listOf("goodbye")), SimpleIntent("B", listOf("hello"))), lang)
        // Had the first classifier been reused for the same names, "hello" would come back as A.
        assertEquals("B", (swapped.classify("hello")[0].intent as SimpleIntent).intentName)
        // the stemmer of its pipes still stems when read back from a stream
        val bytes = ByteArrayOutputStream().also { b -> ObjectOutputStream(b).use { it.writeObject(TokenSequenceStemmer(lang)) } }.toByteArray()
        val stemmer = ObjectInputStream(bytes.inputStream()).readObject() as Pipe
        // Stemming the token "bananas" must give "banana".
        assertEquals("banana", (stemmer.pipe(Instance(TokenSequence(arrayOf(Token("bananas"))), null, null, null)).data as TokenSequence)[0].text)
    }

    @Test
    fun paraphrasesReplaceWholeWords() {
        val paraphraser = Paraphraser.getParaphraser(Language.GERMAN)
        paraphraser.addParaphrase(listOf("hi", "hallo"))
        // The input sentence comes first, then one with "hi" replaced by "hallo".
        assertEquals(listOf("hi das schiff", "hallo das schiff"), paraphraser.paraphrase(listOf("hi das schiff")))
    }
}
