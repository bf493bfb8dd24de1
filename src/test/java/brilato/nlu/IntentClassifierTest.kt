package brilato.nlu

import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IntentClassifierTest {

    private val lang = Language.ENGLISH_US

    @Test
    fun logisticClassifierLearnsIntentsAndFillsSlots() {
        val classifier = MultiIntentClassifierFactory.default.getClassifier(
                listOf(MultiIntentCandidate(listOf(Greeting())), MultiIntentCandidate(listOf(BuyFruit()))), lang)
        val hyp = classifier.classify("could i buy thirty apples")[0]
        // the second of two intents is scored by the model, not pinned at 0.5
        assertTrue(hyp.conf > 0.6)
        val buy = hyp.intents.single() as BuyFruit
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
        assertEquals(bye.intentName, classifier.classify("see you")[0].intents.single().intentCandidate.intentName)
    }

    @Test
    @Suppress("DEPRECATION")
    fun malletClassifierStillClassifies() {
        val classifier = MalletIntentClassifier.getClassifier(listOf(Greeting(), BuyFruit()), lang)
        assertTrue(classifier.classify("hello there")[0].intent is Greeting)
        val buy = classifier.classify("i want to buy two bananas")[0].intent as BuyFruit
        assertEquals(2, buy.count?.value)
    }
}
