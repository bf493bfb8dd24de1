package brilato.nlu

import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class GrammarTest {

    @Test
    fun grammarParsesTextToTagValues() {
        val interpreter = Interpreter(Language.ENGLISH_US)
        // rule references with a group tag, an optional word, a passed-through ruleref, a regexp group
        assertEquals(23, interpreter.findFirst(Num::class.java, "twenty three")?.value)
        // The "and" is optional. 30 + 2 gives 32.
        assertEquals(32, interpreter.findFirst(Num::class.java, "thirty and two")?.value)
        assertEquals(3, interpreter.findFirst(Num::class.java, "three")?.value)
        assertEquals(42, interpreter.findFirst(Num::class.java, "42")?.value)
        // an entity reference, whose check() drops the path of a number above 12
        val hour = interpreter.findFirst(Hour::class.java, "at three pm")
        assertEquals(15, hour?.value)
        assertEquals("at three pm", hour?.text)
        // check() fails for 30, so there is no match.
        assertNull(interpreter.findFirst(Hour::class.java, "at thirty pm"))
    }
}
