/*
 * Checks that pattern strings become one fixed text, that TextBuilder joins a list with commas and
 * a final conjunction, and that an entity's options turn into text.
 */
package brilato.nlu

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TextGeneratorTest {

    @Test
    fun patternsAndListsBecomeText() {
        val generator = Fruit()
        assertEquals("hi friend", generator.generate("(hi|hello) [my null] friend"))
        assertEquals("good morning sir", generator.generate("null there | good (morning|day) [sir]"))
        val text = TextBuilder()
        text.append("the null box", "a box")
        text.appendList("with", listOf("apples", "pears", "plums"), "and")
        // The list items are joined by " , " and the last one by the given word.
        assertEquals("a box with apples , pears and plums", text.toString())
        assertEquals("red and dark blue", Color().optionsToText())
    }
}
