/*
 * Tests Interpreter lookups on the model entities: enum, generic enum, list and wildcard entities
 * found in text. value holds the item found and text holds the words matched.
 */
package brilato.nlu

import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class InterpreterTest {

    @Test
    fun interpreterFindsEnumListAndWildcardEntities() {
        val interpreter = Interpreter(Language.ENGLISH_US)
        val banana = interpreter.findFirst(Fruit::class.java, "two bananas please")
        assertEquals("banana", banana?.value)
        assertEquals("bananas", banana?.text)
        val fruit = Fruit()
        assertTrue(interpreter.update(fruit, "an apple"))
        assertEquals("apple", fruit.value)
        // Fruit items come from en/Fruit.enu; "red currants" is expected to give the item "red
        // currant".
        assertEquals("red currant", interpreter.findFirst(Fruit::class.java, "some red currants")?.value)
        assertEquals(listOf("dark blue"), interpreter.findAll(Color::class.java, "the dark blue one").map { it.name })
        val list = interpreter.findFirst(FruitList::class.java, "apples and bananas")
        // FruitList keeps its items in order, and its text spans from the first item to the last.
        assertEquals(listOf("apple", "banana"), list?.list?.map { it.value })
        assertEquals("apples and bananas", list?.text)
        // Dish's text is the words matched at @dish in Order's example "i would like @dish
        // please".
        assertEquals("a large pizza", interpreter.findFirst(Dish::class.java, "i would like a large pizza please")?.text)
    }

    @Test
    fun findAllListsAnEntityOnceAndKeepsAStringTagValue() {
        val interpreter = Interpreter(Language.ENGLISH_US)
        // "apple" and "apples" are synonyms of one item
        assertEquals(listOf("apple", "banana"), interpreter.findAll(Fruit::class.java, "two apples and a banana").map { it.value })
        // The Code grammar's tag builds "B-123" from "b123", and that string is kept as value.
        assertEquals("B-123", interpreter.findFirst(Code::class.java, "my code b123")?.value)
    }
}
