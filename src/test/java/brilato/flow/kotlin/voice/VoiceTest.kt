/*
 * Tests the voice classes: SSML markup from the Voice helpers, PollyVoice's own transform and
 * sayAs, and Voice equality. It also checks Acapela pause tags, finding Polly voices by name, and
 * setting the voice through the shared FurhatAPI instance.
 */
package brilato.flow.kotlin.voice

import brilato.TestRobot
import brilato.event.responses.ResponseVoice
import brilato.skills.FurhatAPI
import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VoiceTest {

    init {
        TestRobot.start()
    }

    @Test
    fun ssmlHelpersMarkUpTheText() {
        val voice = Voice()
        assertEquals("<emphasis level=\"strong\">hi</emphasis>", voice.emphasis("hi", Voice.EmphasisLevel.STRONG))
        assertEquals("<prosody volume=\"loud\" rate=\"1.5\" pitch=\"high\">hi</prosody>", voice.prosody("hi", "loud", 1.5, "high"))
        // The base transform leaves plain text unchanged.
        assertEquals("hi", voice.transform("hi"))
        assertEquals("<break time=\"300ms\"/><break strength=\"x-strong\"/>", voice.pause("300ms") + voice.pause(strength = Voice.BreakStrength.XSTRONG))
        assertEquals("<say-as interpret-as=\"date\" format=\"DMY\">1/2/2020</say-as>", voice.date("1/2/2020", Voice.DateType.DMY))
        assertEquals("<lang xml:lang=\"sv-SE\">hej</lang>", voice.lang("hej", Language.SWEDISH))
        assertEquals("<phoneme alphabet=\"x-sampa\" ph=\"D@\">the</phoneme>", voice.phoneme("the", phonemes = "D@"))
        val polly = PollyVoice(volume = "6.5dB", pitch = "+20%")
        // PollyVoice drops the angle brackets from the text and, of the given volume and pitch,
        // wraps it only in pitch.
        assertEquals("<prosody pitch=\"+20%\">a b</prosody>", polly.transform("a<> b"))
        // PollyVoice returns the number without a say-as tag for PHONE.
        assertEquals("555", polly.sayAs("555", Voice.SayAsType.PHONE))
    }

    @Test
    fun equalVoicesAreOneInASet() {
        // Voices with the same name and language are equal, so the set keeps one.
        assertEquals(1, setOf(Voice("Anna", language = Language.SWEDISH), Voice("Anna", language = Language.SWEDISH)).size)
    }

    @Test
    fun acapelaPauseByStrengthLastsMilliseconds() {
        // STRONG gives 600 ms and the default strength 300 ms, written as a \pau tag with a
        // decimal value.
        assertEquals("""\pau=600.0\""", AcapelaVoice().pause(strength = Voice.BreakStrength.STRONG))
        assertEquals("""\pau=300.0\""", AcapelaVoice().pause())
    }

    @Test
    fun pollyNamedVoicesAreFoundByName() {
        assertTrue(PollyVoice.getVoice(ResponseVoice.SynthesizerVoice("Joanna")) is PollyVoice.Joanna)
        // A name without its own class still yields a voice whose unique name is built from name,
        // language code and Amazon Polly.
        assertEquals("Nobody (sv-SE) - Amazon Polly", PollyVoice.getVoice(ResponseVoice.SynthesizerVoice("Nobody", language = Language.SWEDISH)).uniqueName)
    }

    @Test
    fun settingTheVoiceConfiguresTheRobotAndUpdatesTheCurrentVoice() {
        val api = FurhatAPI.INSTANCE
        try {
            api.setOnlyVoice(PollyVoice.Joanna())
            assertEquals("Joanna (en-US) - Amazon Polly", api.voice.uniqueName)
            api.setVoiceAndInputLanguage(Voice(language = Language.SWEDISH))
            // Given only Swedish, the voice chosen is Astrid, and the input languages become that
            // one language.
            assertEquals("Astrid (sv-SE) - Amazon Polly", api.voice.uniqueName)
            assertEquals(listOf(Language.SWEDISH), api.inputLanguages)
        } finally {
            // Restores Matthew in finally, so later tests do not inherit the Swedish voice.
            api.setVoiceAndInputLanguage(PollyVoice.Matthew())
        }
    }
}
