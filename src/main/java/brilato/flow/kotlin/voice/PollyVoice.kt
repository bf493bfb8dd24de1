/*
 * Turns plain text into Amazon Polly speech markup for a Voice by wrapping it in prosody, breath,
 * effect, language, phoneme and word-role tags. When a fragment is finalised, applyGlobalSettings
 * strips forbidden substrings, then applies the voice's own volume, rate and pitch through the
 * prosody override, and may wrap everything in an auto-breaths tag. The prosody, sayAs and lang
 * overrides check their arguments against what Polly accepts; values it rejects are dropped or
 * left untagged with a logged warning instead of failing. The companion resolves a requested voice
 * by name against a lazily built list of instances and falls back to a new PollyVoice. The nested
 * open classes are presets that fix a name, gender and language.
 */
package brilato.flow.kotlin.voice

import brilato.event.responses.ResponseVoice
import brilato.util.Gender
import brilato.util.Language

/*
 * Concrete implementation of a PollyVoice
 */
open class PollyVoice(name: String? = null, gender: Gender? = null, language: Language? = null,
                      rate: Double? = null, pitch: String? = null, volume: String? = null,
                      val autoBreathSettings: AutoBreathSettings = AutoBreathSettings())
                    : Voice(name, gender, language, rate, pitch, volume) {

    companion object {
        const val SYNTHESIZER_NAME = "Amazon Polly"

        /**
         * Built on first access and kept for the life of the class, so each lookup after the first
         * scans the same list.
         */
        private val voiceInstances: List<PollyVoice> by lazy {
            createVoiceInstances<PollyVoice>()
        }

        fun getVoice(voiceSpec: ResponseVoice.SynthesizerVoice): Voice {
            // A name match returns the shared preset instance. Otherwise each call builds a fresh,
            // uncached voice that carries only the spec's name, gender and language, with null
            // rate, pitch and volume and auto-breathing off.
            return voiceInstances.firstOrNull { voiceSpec.name == it.name } ?:
                PollyVoice(voiceSpec.name, voiceSpec.gender, voiceSpec.language)
        }
    }

    /**
     * Checked by applyGlobalSettings on every call.
     */
    private val forbiddenSubStrings = listOf("<>")

    override fun applyGlobalSettings(text: String): String {
        var failSafeText: String = text

        // Remove illegal strings
        forbiddenSubStrings.forEach { forbiddenEl ->
            if (failSafeText.contains(forbiddenEl)) {
                // Removes every occurrence, so "a<>b<>" becomes "ab". The warning is logged once
                // per forbidden string, however many times it appeared.
                failSafeText = failSafeText.replace(forbiddenEl, "")
                logger.warn("Forbidden string: $forbiddenEl removed from text to be synthesized")
            }
        }

        // Apply the global volume, rate and pitch
        failSafeText = prosody(failSafeText, volume, rate, pitch)

        // Apply global automatic settings
        if (autoBreathSettings.shouldAutoBreath) {
            // Runs after stripping and prosody, so the breath tag encloses the whole
            // prosody-wrapped text and the stripping only ever touched the caller's text. For
            // example, default settings with shouldAutoBreath set to true give volume="medium"
            // frequency="medium" duration="medium".
            failSafeText = "<amazon:auto-breaths volume=\"${autoBreathSettings.volume._name}\" " +
                    "frequency=\"${autoBreathSettings.frequency._name}\" " +
                    "duration=\"${autoBreathSettings.duration._name}\">" +
                    "$failSafeText</amazon:auto-breaths>"
        }

        // Unchanged apart from the removals when no global settings apply, although prosody may
        // still add its own wrapping.
        return failSafeText
    }

    override val synthesizerName: String
        get() = SYNTHESIZER_NAME

    /**
     * The default constructor argument is evaluated per construction, so each voice gets its own
     * mutable settings object. Changing its fields affects later applyGlobalSettings calls on that
     * voice only.
     */
    data class AutoBreathSettings(
            var shouldAutoBreath: Boolean = false,
            var volume: BreathVolume = BreathVolume.MEDIUM,
            var frequency: BreathFrequency = BreathFrequency.MEDIUM,
            var duration: BreathDuration = BreathDuration.MEDIUM
    )

    /**
     * _name is the literal attribute value written into the generated tags.
     */
    enum class BreathVolume(val _name: String) {
        XSOFT("x-soft"),
        SOFT("soft"),
        MEDIUM("medium"),
        LOUD("loud"),
        XLOUD("x-loud")
    }

    enum class BreathDuration(val _name: String) {
        XSHORT("x-short"),
        SHORT("short"),
        MEDIUM("medium"),
        LONG("long"),
        XLONG("x-long")
    }

    enum class BreathFrequency(val _name: String) {
        XLOW("x-low"),
        LOW("low"),
        MEDIUM("medium"),
        HIGH("high"),
        XHIGH("x-high")
    }

    /**
     * Produces a self-closing pause tag meant to be spliced into text; with no arguments both
     * attributes are "medium".
     */
    fun breath(duration: BreathDuration = BreathDuration.MEDIUM, volume: BreathVolume = BreathVolume.MEDIUM) : String {
        return """<amazon:breath duration="${duration._name}" volume="${volume._name}"/>"""
    }

    override fun prosody(text: String, volume: String?, rate: Double?, pitch: String?): String {
        var processedVolume: String? = volume
        var processedPitch: String? = pitch
        // Named levels pass untouched. Any other value must be a whole number of decibels with an
        // optional sign: "+6dB" and "6dB" are kept, while "50%" or "6 dB" become null with a
        // warning.
        if (volume != null && volume !in listOf("silent", "x-soft", "soft", "medium", "loud", "x-loud")) {
            processedVolume = if (volume.matches(Regex("[+|-]?\\d+dB"))) {
                volume
            } else {
                logger.warn("Unsupported volume value for Amazon Polly.")
                null
            }
        }
        // The same scheme applies to pitch, with "default" also accepted. A percentage such as
        // "+10%" is kept, while "200Hz" becomes null. Rate is passed through without checks.
        if (pitch != null && pitch != "default" && pitch !in listOf("x-low", "low", "medium", "high", "x-high")) {
            processedPitch = if (pitch.matches(Regex("[+|-]?\\d+%"))) {
                pitch
            } else {
                logger.warn("Unsupported pitch value for Amazon Polly.")
                null
            }
        }
        // The base class receives null for any value dropped above.
        return super.prosody(text, processedVolume, rate, processedPitch)
    }

    override fun sayAs(text: String, type: Voice.SayAsType, parameters: Map<String, String>): String {
        // These three types produce no say-as markup at all: the text is returned bare, not passed
        // to the base class.
        if (type._name in listOf("boolean", "currency", "phone")) {
            logger.warn("The type ${type._name} is not supported by Amazon Polly TTS")
            return text
        }
        return super.sayAs(text, type, parameters)
    }

    fun nonDefaultSense(word: String) : String = """<w role="amazon:SENSE_1">$word</w>"""

    fun presentTense(verb: String) : String = """<w role="amazon:VB">$verb</w>"""
    fun pastTense(verb: String) : String = """<w role="amazon:VBD">$verb</w>"""

    /**
     * Matched exactly against Language.code in lang, so only these codes in this spelling get a
     * lang tag.
     */
    private val supportedLanguages = listOf(
            "da-DK",
            "nl-NL",
            "en-AU",
            "en-GB",
            "en-IN",
            "en-US",
            "en-GB-WLS",
            "fr-FR",
            "fr-CA",
            "de-DE",
            "is-IS",
            "it-IT",
            "ja-JP",
            "ko-KR",
            "nb-NO",
            "pl-PL",
            "pt-BR",
            "pt-PT",
            "ro-RO",
            "ru-RU",
            "es-ES",
            "es-US",
            "sv-SE",
            "tr-TR",
            "cy-GB"
    )

    override fun lang(text: String, language: Language) : String {
        // An unsupported language is not an error: the text comes back untagged and only a warning
        // is logged.
        return if (language.code in supportedLanguages) {
            """<lang xml:lang="${language.code}">$text</lang>"""
        } else {
            logger.warn("Language ${language.name} (${language.code}) is not supported by Amazon Polly synthesiser")
            text
        }
    }

    /**
     * Private because callers reach these styles only through whisper, drc and soft.
     */
    private enum class SpeechStyle(val _name: String) {
        SOFT("soft"), WHISPERED("whispered"), DRC("drc")
    }

    fun whisper(text: String) : String = sayWithStyle(text, SpeechStyle.WHISPERED)
    fun drc(text: String) : String = sayWithStyle(text, SpeechStyle.DRC)
    fun soft(text: String) : String = sayWithStyle(text, SpeechStyle.SOFT)
    private fun sayWithStyle(text: String, style: SpeechStyle) : String {
       // SOFT is written as a phonation attribute and the other styles as a name attribute. For
       // example, soft("hi") gives phonation="soft" and whisper("hi") gives name="whispered".
       return when (style) {
            SpeechStyle.SOFT -> "<amazon:effect phonation=\"${style._name}\">$text</amazon:effect>"
            else -> "<amazon:effect name=\"${style._name}\">$text</amazon:effect>"
        }
    }

    // +|-value % - raise or lower the default vocal tract length (vocal pitch) by a specified percentage
    fun vocalTract(text: String, modifier: String) : String {
        // Uses the same signed-percentage check as pitch, such as "+15%" or "-10%". A modifier
        // that fails the check returns the text unchanged, and unlike prosody this logs nothing.
        return if (modifier.matches(Regex("[+|-]?\\d+%"))) {
            "<amazon:effect vocal-tract-length=\"$modifier\">$text</amazon:effect>"
        } else text
    }

    enum class Alphabet(val value: String) {
        IPA("ipa"), XSAMPA("x-sampa")
    }

    // ph should be showned in Alphabet form
    fun phoneme(text: String, alphabet: Alphabet = Alphabet.XSAMPA, phonemes: String) : String {
        // Both the text and phonemes are inserted verbatim. The alphabet defaults to x-sampa, so
        // IPA strings need Alphabet.IPA passed explicitly.
        return """<phoneme alphabet="${alphabet.value}" ph="$phonemes">$text</phoneme>"""
    }

    // Nested classes for voices
    open class Matthew: PollyVoice("Matthew", Gender.MALE, Language.ENGLISH_US)
    /**
     * Like every preset here, this passes only a name, gender and language, so rate, pitch and
     * volume stay null and auto-breathing is off unless a subclass changes them.
     */
    open class Justin: PollyVoice("Justin", Gender.MALE, Language.ENGLISH_US)
    open class Joey: PollyVoice("Joey", Gender.MALE, Language.ENGLISH_US)
    open class Ivy: PollyVoice("Ivy", Gender.FEMALE, Language.ENGLISH_US)
    open class Joanna: PollyVoice("Joanna", Gender.FEMALE, Language.ENGLISH_US)
    open class Kendra: PollyVoice("Kendra", Gender.FEMALE, Language.ENGLISH_US)
    open class Kimberly: PollyVoice("Kimberly", Gender.FEMALE, Language.ENGLISH_US)
    open class Salli: PollyVoice("Salli", Gender.FEMALE, Language.ENGLISH_US)
    open class Astrid: PollyVoice("Astrid", Gender.FEMALE, Language.SWEDISH)
    open class Zhiyu: PollyVoice("Zhiyu", Gender.FEMALE, Language.MANDARIN)
    open class Naja: PollyVoice("Naja", Gender.FEMALE, Language.DANISH)
    open class Mads: PollyVoice("Mads", Gender.MALE, Language.DANISH)
    open class Lotte: PollyVoice("Lotte", Gender.FEMALE, Language.DUTCH)
    open class Ruben: PollyVoice("Ruben", Gender.MALE, Language.DUTCH)
    open class Nicole: PollyVoice("Nicole", Gender.FEMALE,Language.ENGLISH_AU)
    open class Russell: PollyVoice("Russell", Gender.MALE,Language.ENGLISH_AU)
    open class Amy: PollyVoice("Amy", Gender.FEMALE,Language.ENGLISH_GB)
    open class Emma: PollyVoice("Emma", Gender.FEMALE,Language.ENGLISH_GB)
    open class Brian: PollyVoice("Brian", Gender.MALE,Language.ENGLISH_GB)
    open class Aditi: PollyVoice("Aditi", Gender.FEMALE,Language.ENGLISH_IN)
    open class Raveena: PollyVoice("Raveena", Gender.FEMALE,Language.ENGLISH_IN)
    open class Geraint: PollyVoice("Geraint", Gender.MALE,Language.ENGLISH_WLS)
    open class Celine: PollyVoice("Celine", Gender.FEMALE,Language.FRENCH)
    open class Lea: PollyVoice("Lea", Gender.FEMALE,Language.FRENCH)
    open class Mathieu: PollyVoice("Mathieu", Gender.MALE,Language.FRENCH)
    open class Chantal: PollyVoice("Chantal", Gender.FEMALE,Language.FRENCH_CA)
    open class Marlene: PollyVoice("Marlene", Gender.FEMALE,Language.GERMAN)
    open class Vicki: PollyVoice("Vicki", Gender.FEMALE,Language.GERMAN)
    open class Hans: PollyVoice("Hans", Gender.MALE,Language.GERMAN)
    open class Penelope: PollyVoice("Penelope", Gender.FEMALE,Language.SPANISH_US)
    open class Dora: PollyVoice("Dora", Gender.FEMALE,Language.ICELANDIC)
    open class Karl: PollyVoice("Karl", Gender.MALE,Language.ICELANDIC)
    open class Carla: PollyVoice("Carla", Gender.FEMALE,Language.ITALIAN)
    open class Bianca: PollyVoice("Bianca", Gender.FEMALE,Language.ITALIAN)
    open class Giorgio: PollyVoice("Giorgio", Gender.MALE,Language.ITALIAN)
    open class Mizuki: PollyVoice("Mizuki", Gender.FEMALE,Language.JAPANESE)
    open class Takumi: PollyVoice("Takumi", Gender.MALE,Language.JAPANESE)
    open class Seoyeon: PollyVoice("Seoyeon", Gender.FEMALE,Language.KOREAN)
    open class Liv: PollyVoice("Liv", Gender.FEMALE,Language.NORWEGIAN)
    open class Ewa: PollyVoice("Ewa", Gender.FEMALE,Language.POLISH)
    open class Maja: PollyVoice("Maja", Gender.FEMALE,Language.POLISH)
    open class Jacek: PollyVoice("Jacek", Gender.MALE,Language.POLISH)
    open class Jan: PollyVoice("Jan", Gender.MALE,Language.POLISH)
    open class Vitoria: PollyVoice("Vitoria", Gender.FEMALE,Language.PORTUGUESE_BR)
    open class Ricardo: PollyVoice("Ricardo", Gender.MALE,Language.PORTUGUESE_BR)
    open class Ines: PollyVoice("Ines", Gender.FEMALE,Language.PORTUGUESE_PT)
    open class Cristiano: PollyVoice("Cristiano", Gender.MALE,Language.PORTUGUESE_PT)
    open class Carmen: PollyVoice("Carmen", Gender.FEMALE,Language.ROMANIAN)
    open class Tatyana: PollyVoice("Tatyana", Gender.FEMALE,Language.RUSSIAN)
    open class Maxim: PollyVoice("Maxim", Gender.MALE,Language.RUSSIAN)
    open class Conchita: PollyVoice("Conchita", Gender.FEMALE,Language.SPANISH_ES)
    open class Lucia: PollyVoice("Lucia", Gender.FEMALE,Language.SPANISH_ES)
    open class Enrique: PollyVoice("Enrique", Gender.MALE,Language.SPANISH_ES)
    open class Mia: PollyVoice("Mia", Gender.FEMALE,Language.SPANISH_MX)
    open class Filiz: PollyVoice("Filiz", Gender.FEMALE,Language.TURKISH)
    open class Gwyneth: PollyVoice("Gwyneth", Gender.FEMALE,Language.WELSH)
}
