package brilato.flow.kotlin.voice

import brilato.event.responses.ResponseVoice
import brilato.util.Gender
import brilato.util.Language

/**
 * Voice class for the Cereproc TTS engines.
 *
 * @param name The name of the voice.
 * @param gender the gender of the voice
 * @param language The language (and regional specifier) for the speech output
 * @param rate Default speaking rate (speed of speech) set for the voice, between 0.5 and 2 or null for default
 */
open class CereprocVoice(name: String? = null, gender: Gender? = null, language: Language? = null, rate: Double? = null, pitch: String? = null, volume: String? = null) : Voice(name, gender, language, rate, pitch, volume) {

    override val synthesizerName = SYNTHESIZER_NAME

    /**
     * The available emotions for Cereproc TTS see [emotion].
     */
    enum class Emotion {HAPPY, SAD, CALM, CROSS}

    /**
     * The available forms for the related Cereproc tags.
     */
    enum class Form {REDUCED, FULL}

    override fun applyGlobalSettings(text: String): String {
        // Applies the voice's own volume, rate and pitch to every utterance through the same
        // nesting as prosody.
        return this.prosody(text, this.volume, this.rate, this.pitch)
    }

    /**
     * Creates an audio pause that lasts [time] seconds or with the specified [strength].
     *
     * @param time The desired pause length in seconds
     * @param strength The desired pause length as specified in brilato.flow.kotlin.voice.Voice.BreakStrength
     * @return A parsed string with a pause
     */
    fun pause(time: Double? = null, strength: BreakStrength): String = when {
        // An explicit time takes precedence over strength and is written without a type attribute.
        // Without a time, each strength maps to a fixed type and time pair. For example, WEAK
        // gives type 2 with 0.2 s.
        time != null -> "<break time=\"$time\"/>"
        strength == BreakStrength.NONE -> "<break type=\"2\" time=\"0.0\"/>"
        strength == BreakStrength.XWEAK -> "<break type=\"2\" time=\"0.1\"/>"
        strength == BreakStrength.WEAK -> "<break type=\"2\" time=\"0.2\"/>"
        strength == BreakStrength.STRONG -> "<break type=\"4\" time=\"0.6\"/>"
        strength == BreakStrength.XSTRONG -> "<break type=\"4\" time=\"0.9\"/>"
        // MEDIUM and the else branch produce the same tag, so any strength not listed above falls
        // back to a medium pause.
        strength == BreakStrength.MEDIUM -> "<break type=\"3\" time=\"0.3\"/>"
        else -> "<break type=\"3\" time=\"0.3\"/>"
    }

    override fun sayAs(text: String, type: SayAsType, parameters: Map<String, String>): String {

        // Only these say-as types go on to the shared tagging. Any other type is spoken as plain
        // text after a warning, so the request never fails.
        if(!listOf("boolean", "date", "digits", "currency", "number", "phone", "time").contains(type._name)) {
            logger.warn("The type ${type._name} is not supported by Cereproc TTS")
            return text
        }

        return super.sayAs(text, type, parameters)
    }

    /**
     * Returns the Cereproc tag to switch between variants.
     *
     * @param text The text to go in between the tags.
     * @param variant "The voice variant to be used. Variant 0 is the base variant." (default = 0)
     * @return A parsed string with the desired variant tag
     */
    fun variant(text: String, variant: Int) : String {
        // Negative variants are raised to 0, the base variant. For example, -3 gives variant="0".
        // Values above the available range pass through unchanged.
        return "<usel variant=\"${if (variant < 0) 0 else variant}\">$text</usel>"
    }

    override fun prosody(text: String, volume: String?, rate: Double?, pitch: String?): String {
        // Tags nest inside-out: pitch innermost, then rate, then volume outermost. For example,
        // pitch "1.2", rate 0.8 and volume "1.5" give <sig amplitude="1.5"><sig rate="0.8"><sig
        // f0="1.2">text</sig></sig></sig>. Any null or unparsable setting leaves its layer out.
        return this.volume(this.rate(this.pitch(text, pitch), rate), volume)
    }

    private fun volume(text: String, volume: String?): String {
        return when {
            volume == null -> text
            // A non-numeric volume is dropped without a tag, so the text is spoken at the engine's
            // own volume. "medium" is dropped without a warning, while any other word such as
            // "loud" also logs a warning.
            volume.toDoubleOrNull() == null -> {
                if (volume != "medium") {
                    logger.warn("Volume has to be a String of a Double, for example 1.2")
                }
                text
            }
            else -> this.volume(text, volume.toDouble())
        }
    }

    /**
     * Returns the Cereproc tag to change the volume of the current voice.
     *
     * @param message The text to go in between the tags.
     * @param volume The desired amplitude as a double
     * @return A parsed string with the desired amplitude tag
     */
    private fun volume(message: String, volume: Double): String {
        return "<sig amplitude=\"$volume\">$message</sig>"
    }

    /**
     * Returns the Cereproc tag to change the pitch of the current voice.
     *
     * @param text The text to go in between the tags.
     * @param pitch The desired pitch as a double
     * @return A parsed string with the desired pitch tag
     */
    fun pitch(text: String, pitch: Double, unitSelection: Boolean = false): String {
        // With unitSelection the pitch goes into a usel tag. Otherwise it becomes a sig f0 tag
        // applied to the signal. The global settings in prosody always take the sig form, because
        // they rely on the default of false.
        return if (unitSelection) {
            "<usel pitch=\"$pitch\">$text</usel>"
        } else {
            "<sig f0=\"$pitch\">$text</sig>"
        }
    }

    private fun pitch(text: String, pitch: String?, unitSelection: Boolean = false): String {
        return when {
            pitch == null -> text
            // A non-numeric pitch is dropped with no tag. "default" passes silently, and any other
            // non-numeric value logs a warning. The warning text speaks of volume, but this branch
            // handles pitch.
            pitch.toDoubleOrNull() == null -> {
                if (pitch != "default") {
                    logger.warn("Volume has to be a String of a Double, for example \"1.2\" for a 20% increase of pitch.")
                }
                text
            }
            else -> this.pitch(text, pitch.toDouble(), unitSelection)
        }
    }

    /**
     * Returns the Cereproc tag to change the rate of the current voice.
     *
     * @param text The text to go in between the tags.
     * @param rate The desired rate. Has to be between 0.5 and 2.0
     * @return A parsed string with the desired rate tag
     */
    fun rate(text: String, rate: Double?, unitSelection: Boolean = false): String {
        return when {
            rate == null -> text
            // Out-of-range rates are clamped rather than rejected. The recursive call receives
            // exactly 0.5 or 2.0, which passes this check and ends the recursion. For example, 3.0
            // becomes <sig rate="2.0">, and 0.1 becomes <sig rate="0.5">.
            rate < 0.5 || rate > 2.0 -> {
                logger.warn("Rate has to be between 0.5 and 2.0. Fitting it to this interval")
                if (rate < 0.5) {
                    this.rate(text, 0.5, unitSelection)
                } else {
                    this.rate(text, 2.0, unitSelection)
                }
            }
            else -> {
                // The usel form uses the attribute name speed, while the sig form uses rate. Both
                // carry the same clamped value.
                if (unitSelection) {
                    "<usel speed=\"$rate\">$text</usel>"
                } else {
                    "<sig rate=\"$rate\">$text</sig>"
                }
            }
        }
    }

    /**
     * Returns the Cereproc tag to change the emotion of the current voice.
     *
     * @param text The text to go in between the tags.
     * @param emotion The desired emotion given as an enumerative value, for example HAPPY.
     * @return A parsed string with the desired emotion tag
     */
    fun emotion(text: String, emotion: Emotion) : String {
        // The enum name in lower case becomes the attribute value. For example, HAPPY gives
        // emotion="happy", so renaming an enum constant changes the emitted tag.
        return "<voice emotion=\"${emotion.name.lowercase()}\">$text</voice>"
    }

    /**
     * Returns the Cereproc tag to use the full or reduced form of the current voice.
     *
     * @param text The text to go in between the tags.
     * @param form The desired form, given as an enumerative, for example REDUCED.
     * @return A parsed string with the desired form tag
     */
    fun form(text: String, form: Form = Form.REDUCED) : String {
        // The lower-cased name becomes the lex entry. For example, the default REDUCED gives
        // entry="reduced".
        return "<lex entry=\"${form.name.lowercase()}\">$text</lex>"
    }

    /**
     * Returns the Cereproc tag to override the pronounciation of a word.
     *
     * @param text The text to go in between the tags.
     * @param phonemes The phoneme pronounciation as a string.
     * @return A parsed string with the desired phonetic pronounciation tag
     */
    fun phoneme(text : String, phonemes : String) : String{
        // The phonemes string is inserted without escaping, so a double quote inside it would end
        // the attribute early.
        return "<lex phonemes=\"$phonemes\">$text</lex>"
    }

    /**
     * Voices supported by Cereproc TTS, voice-specific SSML tags are added to the Voice class.
     *
     */
    class William(rate: Double? = null, pitch: String? = null, volume: String? = null) : CereprocVoice("William", Gender.MALE, Language.ENGLISH_GB, rate, pitch, volume) {

        /**
         * Prebuilt tags for William. Each one names a recorded audio clip and carries a fallback
         * text inside the spurt tag. Numbering skips 049.
         */
        object Vocal {
            const val TUT = "<spurt audio=\"g0001_001\">tut</spurt>"
            const val TUT_TUT = "<spurt audio=\"g0001_002\">tut tut</spurt>"
            const val COUGH_1 = "<spurt audio=\"g0001_003\">COUGH</spurt>"
            const val COUGH_2 = "<spurt audio=\"g0001_004\">COUGH</spurt>"
            const val COUGH_3 = "<spurt audio=\"g0001_005\">COUGH</spurt>"
            const val CLEAR_THROAT = "<spurt audio=\"g0001_006\">CLEAR THROAT</spurt>"
            const val BREATH_IN = "<spurt audio=\"g0001_007\">BREATH</spurt>"
            const val SHARP_INTAKE_OF_BREATH = "<spurt audio=\"g0001_008\">BREATH</spurt>"
            const val BREATH_IN_THROUGH_TEETH = "<spurt audio=\"g0001_009\">BREATH</spurt>"
            const val SIGH_HAPPY = "<spurt audio=\"g0001_010\">SIGH</spurt>"
            const val SIGH_SAD = "<spurt audio=\"g0001_011\">SIGH</spurt>"
            const val HMM_QUESTION = "<spurt audio=\"g0001_012\">hm</spurt>"
            const val HMM_YES = "<spurt audio=\"g0001_013\">hm</spurt>"
            const val HMM_THINKING = "<spurt audio=\"g0001_014\">hm</spurt>"
            const val UMM_1 = "<spurt audio=\"g0001_015\">ehm</spurt>"
            const val UMM_2 = "<spurt audio=\"g0001_016\">ehm</spurt>"
            const val ERR_1 = "<spurt audio=\"g0001_017\">ehm</spurt>"
            const val ERR_2 = "<spurt audio=\"g0001_018\">eh</spurt>"
            const val GIGGLE_1 = "<spurt audio=\"g0001_019\">GIGGLE</spurt>"
            const val GIGGLE_2 = "<spurt audio=\"g0001_020\">GIGGLE</spurt>"
            const val LAUGH_1 = "<spurt audio=\"g0001_021\">LAUGH</spurt>"
            const val LAUGH_2 = "<spurt audio=\"g0001_022\">LAUGH</spurt>"
            const val LAUGH_3 = "<spurt audio=\"g0001_023\">LAUGH</spurt>"
            const val LAUGH_4 = "<spurt audio=\"g0001_024\">LAUGH</spurt>"
            const val AH_POSITIVE = "<spurt audio=\"g0001_025\">ah</spurt>"
            const val AH_NEGATIVE = "<spurt audio=\"g0001_026\">ah</spurt>"
            const val YEAH_QUESTION = "<spurt audio=\"g0001_027\">yeah</spurt>"
            const val YEAH_POSITIVE = "<spurt audio=\"g0001_028\">yeah</spurt>"
            const val YEAH_RESIGNED = "<spurt audio=\"g0001_029\">yeah</spurt>"
            const val SNIFF_1 = "<spurt audio=\"g0001_030\">SNIFF</spurt>"
            const val SNIFF_2 = "<spurt audio=\"g0001_031\">SNIFF</spurt>"
            const val ARGH_1 = "<spurt audio=\"g0001_032\">ARGH</spurt>"
            const val ARGH_2 = "<spurt audio=\"g0001_033\">ARGH</spurt>"
            const val UGH = "<spurt audio=\"g0001_034\">ugh</spurt>"
            const val OCHT = "<spurt audio=\"g0001_035\">ocht</spurt>"
            const val YAY = "<spurt audio=\"g0001_036\">yay</spurt>"
            const val OH_POSITIVE = "<spurt audio=\"g0001_037\">oh</spurt>"
            const val OH_NEGATIVE = "<spurt audio=\"g0001_038\">oh</spurt>"
            const val SARCASTIC_NOISE = "<spurt audio=\"g0001_039\">NOISE</spurt>"
            const val YAWN_1 = "<spurt audio=\"g0001_040\">YAWN</spurt>"
            const val YAWN_2 = "<spurt audio=\"g0001_041\">YAWN</spurt>"
            const val SNORE = "<spurt audio=\"g0001_042\">SNORE</spurt>"
            const val SNORE_PHEW = "<spurt audio=\"g0001_043\">SNORE</spurt>"
            const val ZZZ = "<spurt audio=\"g0001_044\">ZZZ</spurt>"
            const val RASPBERRY_1 = "<spurt audio=\"g0001_045\">RASPBERRY</spurt>"
            const val RASPBERRY_2 = "<spurt audio=\"g0001_046\">RASPBERRY</spurt>"
            const val BRRR_COLD = "<spurt audio=\"g0001_047\">BRR</spurt>"
            const val SNORT  = "<spurt audio=\"g0001_048\">SNORT</spurt>"
            const val HA_HA_SARCASTIC = "<spurt audio=\"g0001_050\">ha ha</spurt>"
            const val DOH = "<spurt audio=\"g0001_051\">doh</spurt>"
            const val GASP = "<spurt audio=\"g0001_052\">GASP</spurt>"
        }

        object Audio {
            val mhm_ack_2 = brilato.flow.kotlin.Audio("http://www.audio-host.example/mhm_ack_2.wav", "mhm")
        }
    }

    companion object {

        /**
         * The same value is returned by synthesizerName for every instance of this class and its
         * subclasses.
         */
        const val SYNTHESIZER_NAME = "Cereproc"

        /**
         * Gives the voice corresponding to the given SynthesizerVoice object.
         *
         * @param voiceSpec Synthesizer voice specification
         * @return the corresponding voice object
         */
        fun getVoice(voiceSpec: ResponseVoice.SynthesizerVoice): Voice {
            // Matching is by name only. Any spec naming William yields a fresh William with
            // default rate, pitch and volume, even if the spec's gender or language differ.
            if (voiceSpec.name == William().name) {
                return William()
            } else {
                // Other names get a plain voice. Rate, pitch and volume stay null, so
                // applyGlobalSettings adds no tags.
                return CereprocVoice(voiceSpec.name, voiceSpec.gender, voiceSpec.language)
            }
        }
    }
}
