/*
 * Runs the shared number, ordinal, date, time and color entities and the common intents over
 * matching sentences in English, Spanish, Swedish and Mandarin. Entities are pulled out of text by
 * Interpreter.findFirst for each language. Intents go through the default multi-intent classifier,
 * built over candidates that each hold one intent. Each assertion carries the sentence or language
 * as its message, so a failure names the one that broke.
 */
package brilato.nlu.common

import brilato.nlu.Interpreter
import brilato.nlu.MultiIntentCandidate
import brilato.nlu.MultiIntentClassifierFactory
import brilato.util.Language
import brilato.util.Language.ENGLISH_US
import brilato.util.Language.MANDARIN
import brilato.util.Language.SPANISH_ES
import brilato.util.Language.SWEDISH
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

class CommonEntitiesTest {

    /**
     * Builds an Interpreter for the language on each call and returns the first match of the
     * entity in the text, or null when none is found.
     */
    private fun <T : brilato.nlu.Entity> find(lang: Language, entity: T, text: String): T? =
            Interpreter(lang).findFirst(entity, text)

    @Test
    fun numbers() {
        // The written-out 23 must give the same value in every language, e.g. twenty three = 20 +
        // 3.
        mapOf(ENGLISH_US to "I have twenty three apples", SPANISH_ES to "tengo veintitrés manzanas",
                SWEDISH to "jag har tjugo tre äpplen", MANDARIN to "我有二十三个苹果").forEach { (lang, text) ->
            assertEquals(23, find(lang, Number(), text)?.value, text)
        }
    }

    @Test
    fun ordinals() {
        mapOf(ENGLISH_US to "the third one", SPANISH_ES to "el tercero", SWEDISH to "den tredje",
                MANDARIN to "第三").forEach { (lang, text) ->
            assertEquals(3, find(lang, Ordinal(), text)?.value, text)
        }
        // Numeric ordinals with the º sign are read as well as ordinal words.
        assertEquals(3, find(SPANISH_ES, Ordinal(), "el 3º")?.value)
        assertEquals(12, find(SWEDISH, Ordinal(), "den tolfte")?.value)
    }

    @Test
    fun dates() {
        // Expected dates are computed from today, so the test holds on any day. with(MONDAY) moves
        // within the current Monday-to-Sunday week and may land before today; "monday" must
        // resolve to that same day.
        val now = LocalDate.now()
        val tomorrow = now.plusDays(1)
        val monday = now.with(DayOfWeek.MONDAY)
        // March 3 of the current year, whatever today's month.
        val march3 = now.withMonth(3).withDayOfMonth(3)
        mapOf(ENGLISH_US to listOf("tomorrow", "monday", "the third of march"),
                SPANISH_ES to listOf("mañana", "el lunes", "tres de marzo"),
                SWEDISH to listOf("imorgon", "måndag", "den tredje mars"),
                MANDARIN to listOf("明天", "星期一", "三月三号")).forEach { (lang, texts) ->
            assertEquals(listOf(tomorrow, monday, march3), texts.map { find(lang, Date(), it)?.asLocalDate() }, "$lang")
        }
        // "this year" must map to its first day; withDayOfYear(1) gives 1 January of the current
        // year.
        assertEquals(LocalDate.now().withDayOfYear(1), find(ENGLISH_US, Date(), "this year")?.asLocalDate())
        // "este lunes" must give the same Monday as the plain weekday names above.
        assertEquals(monday, find(SPANISH_ES, Date(), "este lunes")?.asLocalDate())
    }

    @Test
    fun times() {
        mapOf(ENGLISH_US to listOf("at 3 pm", "half past seven"),
                SPANISH_ES to listOf("a las tres de la tarde", "a las siete y media"),
                SWEDISH to listOf("tre på eftermiddagen", "halv åtta"),
                MANDARIN to listOf("下午三点", "七点半")).forEach { (lang, texts) ->
            assertEquals(listOf(LocalTime.of(15, 0), LocalTime.of(19, 30)), texts.map { find(lang, Time(), it)?.asLocalTime() }, "$lang")
        }
    }

    @Test
    fun colors() {
        mapOf(ENGLISH_US to "I like red", SPANISH_ES to "me gusta el rojo", SWEDISH to "jag gillar röd",
                MANDARIN to "我喜欢红色").forEach { (lang, text) ->
            assertEquals(java.awt.Color.RED, find(lang, Color(), text)?.awtColor, text)
        }
    }

    /**
     * Each intent is wrapped in a candidate of its own, so a classification holds exactly one
     * intent, which single() below requires.
     */
    private val intents = listOf(Yes(), No(), Maybe(), DontKnow(), Greeting(), Goodbye(), Wait(), RequestRepeat(),
            AskName(), TellName(), Thanks()).map { MultiIntentCandidate(listOf(it)) }

    @Test
    fun intents() {
        mapOf(ENGLISH_US to listOf("yes please", "no thanks", "hello there", "thank you", "what is your name", "my name is Anna"),
                SPANISH_ES to listOf("sí claro", "no gracias", "hola", "muchas gracias", "cómo te llamas", "me llamo Anna"),
                SWEDISH to listOf("ja tack", "nej", "hej", "tack så mycket", "vad heter du", "jag heter Anna"),
                MANDARIN to listOf("是的", "不是", "你好", "谢谢", "你叫什么名字", "我叫 Anna")).forEach { (lang, texts) ->
            val classifier = MultiIntentClassifierFactory.default.getClassifier(intents, lang)
            // Takes the best-ranked result of each sentence, or null when the classifier returns
            // none.
            val found = texts.map { classifier.classify(it).firstOrNull()?.intents?.single() }
            assertEquals(listOf("Yes", "No", "Greeting", "Thanks", "AskName", "TellName"), found.map { it?.javaClass?.simpleName }, "$lang")
            // Spaces are stripped from the name's matched text before it is compared with Anna.
            assertEquals("Anna", (found.last() as TellName).name?.text?.replace(" ", ""), "$lang")
        }
    }

    @Test
    fun offTopicSentencesGetNoIntent() {
        // they share only stop words or a name wildcard with the examples, or score under the default threshold
        mapOf(ENGLISH_US to listOf("is the cat on the table", "the weather is nice", "I am hungry", "tell me a joke", "what a nice day"),
                SPANISH_ES to listOf("el tiempo es bueno", "tengo hambre"), SWEDISH to listOf("vädret är fint"),
                MANDARIN to listOf("猫在桌子上")).forEach { (lang, texts) ->
            val classifier = MultiIntentClassifierFactory.default.getClassifier(intents, lang)
            // An empty result gives null through firstOrNull, and null is expected for every
            // sentence.
            assertEquals(texts.map { null }, texts.map { classifier.classify(it).firstOrNull()?.intents }, "$lang")
        }
    }
}
