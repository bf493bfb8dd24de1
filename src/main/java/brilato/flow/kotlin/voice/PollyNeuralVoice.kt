/*
 * Adds optional speaking styles to neural voices: the style property accepts a value only if the
 * voice supports it, and transform wraps the text in an amazon:domain SSML tag naming that style.
 * Support is looked up in two fixed lists of voices, matched by name. Setting a style and calling
 * transform can happen in any order; transform always uses the current style.
 */
package brilato.flow.kotlin.voice

import brilato.util.CommonUtils
import brilato.util.Gender
import brilato.util.Language
import org.apache.logging.log4j.Logger

/**
 * Neural voices powered by Amazon Polly.
 *
 * [Style] can be set as a parameter, with an effect on the speech synthesis.
 * If the style is not supported by the voice, the current style is kept and a warning is issued.
 */
open class PollyNeuralVoice(name: String? = null, gender: Gender? = null, language: Language? = null,
                            rate: Double? = null, pitch: String? = null, volume: String? = null,
                            autoBreathSettings: AutoBreathSettings = AutoBreathSettings()) :
    PollyVoice(name, gender, language, rate, pitch, volume, autoBreathSettings) {

    companion object {
        private val LOGGER: Logger = CommonUtils.getLogger(PollyNeuralVoice::class.java)

        /**
         * These instances are built once, when the companion initializes, and serve only as
         * sources of names to compare against.
         */
        private val NEWSCASTER_VOICES = listOf(Matthew(), Joanna(), Lupe())
        private val CONVERSATIONAL_VOICES = listOf(Matthew(), Joanna())

        /**
         * Neutral is accepted for every voice; other styles need a name match in the list.
         * Example: a Lupe voice passes for News but fails for Conversational.
         */
        private fun isStyleEnabled(voice: PollyNeuralVoice, style: Style): Boolean {
            return when (style) {
                Style.Neutral -> true
                Style.Conversational -> CONVERSATIONAL_VOICES.any { it.name == voice.name }
                Style.News -> NEWSCASTER_VOICES.any { it.name == voice.name }
            }
        }
    }

    enum class Style {
        Neutral, Conversational, News
    }

    /**
     * Starts as Neutral, so transform adds no wrapper until a supported style is set.
     */
    var style = Style.Neutral
        set(value) {
            // A rejected value keeps the previous style; only a warning is logged, and no
            // exception is thrown.
            if (isStyleEnabled(this, value)) {
                field = value
            } else {
                LOGGER.warn("The style ${value.name} is not supported for this voice (${this::class.simpleName}).")
            }
        }

    // Wrap text with amazon:domain (style) SSML if style is not neutral.
    override fun transform(text: String): String {
        var trans = text
        if (style != Style.Neutral) {
            // Example: style News with text Hello gives <amazon:domain
            // name="news">Hello</amazon:domain>.
            trans = "<amazon:domain name=\"${style.name.toLowerCase()}\">$trans</amazon:domain>"
        }
        // Wrapping happens first, so the parent's transform receives the already wrapped text.
        return super.transform(trans)
    }

    /**
     * Each subclass fixes the name, gender and language; the name alone decides which styles it
     * accepts.
     */
    open class Ivy : PollyNeuralVoice("Ivy-Neural", Gender.FEMALE, Language.ENGLISH_US)
    open class Matthew : PollyNeuralVoice("Matthew-Neural", Gender.MALE, Language.ENGLISH_US)
    open class Joanna : PollyNeuralVoice("Joanna-Neural", Gender.FEMALE, Language.ENGLISH_US)
    open class Kendra : PollyNeuralVoice("Kendra-Neural", Gender.FEMALE, Language.ENGLISH_US)
    open class Kimberly : PollyNeuralVoice("Kimberly-Neural", Gender.FEMALE, Language.ENGLISH_US)
    open class Salli : PollyNeuralVoice("Salli-Neural", Gender.FEMALE, Language.ENGLISH_US)
    open class Justin : PollyNeuralVoice("Justin-Neural", Gender.MALE, Language.ENGLISH_US)
    open class Joey : PollyNeuralVoice("Joey-Neural", Gender.MALE, Language.ENGLISH_US)
    open class Amy : PollyNeuralVoice("Amy-Neural", Gender.FEMALE, Language.ENGLISH_GB)
    open class Emma : PollyNeuralVoice("Emma-Neural", Gender.FEMALE, Language.ENGLISH_GB)
    open class Brian : PollyNeuralVoice("Brian-Neural", Gender.MALE, Language.ENGLISH_GB)
    open class Camila : PollyNeuralVoice("Camila-Neural", Gender.FEMALE, Language.PORTUGUESE_BR)

    open class Lupe : PollyNeuralVoice("Lupe-Neural", Gender.FEMALE, Language.SPANISH_US)
}
