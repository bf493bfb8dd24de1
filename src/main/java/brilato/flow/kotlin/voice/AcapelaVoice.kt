package brilato.flow.kotlin.voice

import brilato.event.responses.ResponseVoice
import brilato.util.Gender
import brilato.util.Language

/**
 * A class to support a subset of Acapela voices
 *
 * @param name Specifies voice name
 * @param gender Specifies gender of the Voice
 *     For regional Voices the "gender" field can be set to null
 * @param language Specifies language of the Voice
 * @param rate Specifies voice rate, between 0 (slower) and 5 (faster).
 *     Default is 1.0
 * @param pitch Specifies voice pitch, between "50" (lower) and "800" (higher).
 *     Default is "185" for female Voice gender and "110" for any other
 * @param volume Specifies voice volume, between "0" (quietest) and "65535" (loudest).
 *     Default is "65535".
 */
open class AcapelaVoice(name: String? = null,
                        gender: Gender? = null,
                        language: Language? = null,
                        rate: Double? = null,
                        pitch: String? = null,
                        volume: String? = null): Voice(name, gender, language, rate, pitch, volume) {
    override val synthesizerName: String = SYNTHESIZER_NAME
    private val defaultRate: Double = 180.0
    private val defaultPitchMale: Int = 110
    private val defaultPitchFemale: Int = 185
    private val defaultVolume: Int = 65535

    /**
     * A null or MALE gender both yield 110. This is the value a pitch span restores to when the
     * voice has no pitch of its own.
     */
    private var defaultPitch: Int = if (gender == Gender.FEMALE) defaultPitchFemale else defaultPitchMale

    /**
     * Apply global settings.
     *
     * @param text SSML-tagged text to be modified
     * @return Text with global settings applied
     */
    override fun applyGlobalSettings(text: String): String {
        return prosody(text, volume, rate, pitch)
    }

    /**
     * Get rawtext from [formattedText] tagged with SSML.
     *
     * @param formattedText SSML-tagged text from which to extract raw text
     * @return Rawtext
     */
    override fun getRawText(formattedText: String): String {
        // Strips inline tags: a backslash, one character, at least one non-backslash character,
        // then a closing backslash. For example "\pau=300.0\" and "\spd=270\" are removed. A bare
        // "\emph\" only loses its first backslash and "emph".
        return super.getRawText(formattedText).replace("""\\.[^\\]+\\""".toRegex(), "")
    }

    /**
     * Turn the input time into a corresponding SSML-tag, or break tag, for Acapela.
     * If BreakStrength is specified, the time field can be null.
     *
     * @param time String specifying time period
     * @param strength Strength of the pause.
     * @return Text with inserted pause
     */
    override fun pause(time: String?, strength: BreakStrength) : String {
        return if (time != null && time.endsWith("ms")) {
            pause(time.dropLast(2).toDouble())
        } else if (time != null && time.endsWith("s")) {
            // Seconds become milliseconds, so "2s" gives 2000.0 and "\pau=2000.0\".
            pause(time.dropLast(1).toDouble() * 1000)
        } else if (time != null) {
            // A time with no recognised unit ignores both the value and the strength and falls
            // back to the default pause.
            pause()
        } else if (strength == BreakStrength.NONE) {
            // Strength values are given in milliseconds, the unit of an explicit time.
            pause(0.0)
        } else if (strength == BreakStrength.XWEAK) {
            pause(100.0)
        } else if (strength == BreakStrength.WEAK) {
            pause(200.0)
        } else if (strength == BreakStrength.STRONG) {
            pause(600.0)
        } else if (strength == BreakStrength.XSTRONG) {
            pause(900.0)
        } else if (strength == BreakStrength.MEDIUM) {
            pause(300.0)
        } else {
            pause()
        }
    }

    /**
     * Insert a pause, `duration` milliseconds long.
     *
     * @param duration Double specifying pause duration in milliseconds. Default is 300.
     * @return Text with inserted pause
     */
    fun pause(duration: Double = 300.0): String {
        // The duration is interpolated as a Double, so 300 renders as "300.0".
        return """\pau=$duration\"""
    }

    /**
     * Emphasise [text].
     *
     * Note: Acapela only supports a single level of emphasis, so any value set in [level]
     * will not be used in practice.
     *
     * @param text Text string to be emphasised.
     * @param level Level of emphasis
     * @return Text with emphasis
     */
    override fun emphasis(text: String, level: EmphasisLevel): String {
        // Any other level is logged but still emphasised, because there is only one tag.
        if (level != EmphasisLevel.MODERATE) {
            logger.warn("Only one emphasis level - Moderate - is supported by Acapela")
        }
        return emphasis(text)
    }

    /**
     * Emphasise [word].
     *
     * @param word Text string to be emphasised.
     * @return Text with emphasis
     */
    fun emphasis(word: String): String {
        return """\emph\$word"""
    }

    /**
     * Apply specified prosody to the [text].
     *
     * Only supports rate, pitch, and volume.
     *
     * @param text Text string to be modified.
     * @param volume String of volume
     * @param rate Double of speaking rate
     * @param pitch String of pitch level
     * @return Text with prosody applied
     */
    override fun prosody(text: String, volume: String?, rate: Double?, pitch: String?): String {
        // Pitch is applied innermost and volume outermost, and a null setting adds no tag. With
        // all three set the output is "\vol=v\\spd=s\\pit=p\text\pit=..\\spd=..\\vol=..\".
        return this.volume(
                this.rate(
                        this.pitch(
                                text,
                                pitch
                                ),
                        rate
                        ),
                volume
                )
    }

    /**
     * Interpret [text] according to the specified [type].
     *
     * Note: This method is not supported in Acapela.
     *
     * @param text Text to be interpreted
     * @param type Content type of input text
     * @param parameters Type parameters; currently unsupported.
     */
    @Deprecated(message = "Not supported in Acapela TTS.")
    override fun sayAs(text: String, type: SayAsType, parameters: Map<String, String>): String {
        logger.warn("sayAs method is not supported in Acapela TTS.")
        return text
    }

    /**
     * Set targeted [text] [pitch] relative to voice's default pitch.
     *
     * Default is 110 for male voices, and 185 for female voices.
     *
     * @param text Text string to be modified
     * @param pitch Specified relative change in pitch in the range "0" to "800".
     */
    fun pitch(text: String, pitch: String?): String {
        if (pitch == null) return text

        // This is Any? because the voice pitch is a String but the fallback is an Int. Either one
        // is only interpolated.
        var resetPitch: Any? = this.pitch
        if (resetPitch == null) resetPitch = this.defaultPitch

        // For example, pitch "200" on a female voice with no pitch set gives
        // "\pit=200\text\pit=185\".
        return """\pit=$pitch\$text\pit=$resetPitch\"""
    }

    /**
     * Set targeted [text] [pitch] relative to voice's default pitch.
     *
     * Default is 110 for male voices, and 185 for female voices.
     *
     * @param text Text string to be modified
     * @param pitch Specified relative change in pitch in the range 0 to 800.
     */
    fun pitch(text: String, pitch: Int): String {
        return pitch(text, pitch.toString())
    }

    /**
     * Set targeted [text]s [rate] relative to voice's default rate.
     *
     * Default is 180.0 for all voices. [unitSelection] default is true.
     *
     * @param text Text string to be modified.
     * @param rate Multiplying factor compared to default rate. Minimum value: 0
     * @param unitSelection Will be a no-op
     */
    fun rate(text: String, rate: Double?, unitSelection: Boolean = true): String {
        // The factor scales 180 and truncates, so 1.5 gives "\spd=270\text\spd=180\". The reset is
        // this voice's rate, or 180 if none is set, and unitSelection is ignored.
        return rate?.let { """\spd=${(it * defaultRate).toInt()}\$text\spd=${((this.rate ?: 1.0) * defaultRate).toInt()}\""" } ?: text
    }

    /**
     * Set targeted [text]s [volume].
     *
     * Default is 65535.
     *
     * @param text Text string to be modified.
     * @param volume Minimum value: "0". Maximum value: "65535".
     */
    fun volume(text: String, volume: String?): String {
        // "medium" is treated as no change rather than as an invalid value.
        if (volume == null || volume == "medium") {
            return text
        } else if (volume.toIntOrNull() != null && volume.toInt() in 0..65535) {
            var resetVolume: Any? = this.volume
            // After the span, the volume returns to the voice's configured volume, or to 65535 if
            // none is set.
            if (resetVolume == null) resetVolume = defaultVolume
            return """\vol=$volume\$text\vol=$resetVolume\"""
        } else {
            logger.warn("Volume has to be a String of Integer between \"0\" and \"65535\", inclusive. Default is \"65535\".")
            return text
        }
    }

    /**
     * Set pronunciation for [text] using specified [alphabet] and [phonemes].
     *
     * Note: This method is deprecated and replaced by phoneme(String) where only the Acapela phoneme
     * script is supported.
     *
     * @param text Word to apply a custom pronunciation
     * @param alphabet Phonetic alphabet to be used (not used in Acapela)
     * @param phonemes Phonetic description of the specified word
     */
    @Deprecated(message = "Use phoneme(text: String) method instead")
    override fun phoneme(text: String, alphabet: String, phonemes: String): String {
        // Only phonemes are used; both text and alphabet are dropped.
        return phoneme(phonemes)
    }

    /**
     * Enclose specified [phonemes] using Acapela specific phoneme tag.
     *
     * @param phonemes Text to enclose in phoneme tag
     * @return Text enclosed in phoneme tag
     */
    fun phoneme(phonemes: String): String {
        return """\prx="$phonemes"\"""
    }

    /**
     * Set language of [text] to [language]. Not supported in Acapela.
     *
     * @param text Text string to be modified.
     * @param language Language
     */
    @Deprecated(message = "Not supported in Acapela TTS.")
    override fun lang(text: String, language: Language): String {
        logger.warn("lang() method is not supported in Acapela TTS.")
        return text
    }

    /**
     * Acapela Harry22k_HQ: Male voice
     *
     * @param rate Specfies voice rate. Between 0 (slower) and 5 (faster). Default
     *     is 1.
     * @param pitch Specifies voice pitch. Between 0 (lower) and 800 (higher).
     *     Default is 110.
     * @param volume Specifies voice volume. Between 0 (quietest) and 65535 (loudest).
     *     Default is 65535.
     */
    open class Harry(rate: Double? = null,
                     pitch: String? = null,
                     volume: String? = null): AcapelaVoice("Harry22k_HQ", gender=Gender.MALE, language=Language.ENGLISH_GB, rate=rate, pitch=pitch, volume=volume) {
        object Vocal {
            const val God_damn_it_ = "God damn it!"
            const val DAD_CALLING = "#DAD_CALLING#"
        }
    }

    companion object {
        const val SYNTHESIZER_NAME = "Acapela"

        /**
         * @param voiceSpec A SynthesizerVoice object encoding specifications for the voice
         */
        fun getVoice(voiceSpec: ResponseVoice.SynthesizerVoice): Voice {
            // Only name, gender and language are carried over. Rate, pitch and volume stay null,
            // so global settings add no tags.
            return AcapelaVoice(voiceSpec.name, voiceSpec.gender, voiceSpec.language)
        }
    }

}
