package brilato.flow.kotlin.voice

import brilato.skills.FurhatAPI
import brilato.util.CommonUtils
import brilato.util.Gender
import brilato.util.Language
import org.apache.logging.log4j.Logger

/**
 *  Base class to define common text-to-speech voice properties.
 */
open class Voice
@JvmOverloads constructor(name: String? = null, gender: Gender? = null, language: Language? = null, rate: Double? = null, pitch: String? = null, volume: String? = null) {

    /**
     * name of the voice
     */
    var name: String? = name
        private set

    /**
     * gender of the voice
     */
    var gender: Gender? = gender
        private set

    /**
     * language of the voice
     */
    var language: Language? = language
        private set

    /**
     * The rate parameter of the voice
     */
    var rate: Double? = rate

    /**
     * The pitch parameter of the voice
     */
    var pitch: String? = pitch

    /**
     * The volume parameter of the voice
     */
    var volume: String? = volume

    /**
     * The synthesizer name that will be used when saying phrases.
     */
    open val synthesizerName: String = SYNTHESIZER_NAME

    /**
     * Gets the unique name tag "{VoiceName} ({Language}) - {SynthName}"
     */
    val uniqueName: String
        get() = getUniqueName(name, language, synthesizerName)

    internal val logger: Logger = CommonUtils.getLogger(javaClass)

    // Wraps the text in the voice's own volume, rate and pitch; transform relies on this unless a
    // subclass overrides it.
    internal open fun applyGlobalSettings(text: String) = prosody(text, this.volume, this.rate, this.pitch)

    open fun transform(text: String): String = applyGlobalSettings(text)

    internal open fun getRawText(formattedText: String) = Voice.getRawText(formattedText)

    open fun emphasis(text: String, level: EmphasisLevel = EmphasisLevel.MODERATE): String {
        return "<emphasis level=\"${level.toString().toLowerCase()}\">$text</emphasis>"
    }

    open fun prosody(text: String, volume: String? = null, rate: Double? = null, pitch: String? = null): String {
        // With no prosody values set, the text is returned unwrapped, which keeps the markup
        // minimal.
        if (volume == null && rate == null && pitch == null) {
            return text
        }
        return "<prosody" +
                (if (volume != null) " volume=\"${volume}\"" else "") +
                (if(rate != null) " rate=\"${rate}\"" else "") +
                (if (pitch != null) " pitch=\"${pitch}\"" else "") +
                ">" +
                text +
                "</prosody>"
    }

    open fun phoneme(text: String, alphabet: String = "x-sampa", phonemes: String): String {
        return "<phoneme alphabet=\"${alphabet}\" ph=\"${phonemes}\">$text</phoneme>"
    }

    open fun pause(time: String? = null, strength: BreakStrength = BreakStrength.MEDIUM): String {
        // A given time overrides strength; the two attributes are never emitted together.
        return if (time != null) "<break time=\"${time}\"/>" else "<break strength=\"${strength.value}\"/>"
    }

    open fun sayAs(text: String, type: SayAsType, parameters: Map<String, String> = emptyMap()): String {
        val paramString: String = parameters
            .map { "${it.key}=\"${it.value}\"" }
            .joinToString(separator = " ")
            .trimEnd()
        // With an empty map, paramString is empty and the tag keeps a trailing space before ">",
        // which is still well-formed.
        return "<say-as interpret-as=\"${type._name}\" $paramString>$text</say-as>"
    }

    fun date(text: String, dateType: DateType): String {
        // The format attribute takes the enum constant name as written, e.g. "DMY".
        return sayAs(text, SayAsType.DATE, mapOf("format" to dateType.name))
    }

    open fun lang(text: String, language: Language): String {
        return "<lang xml:lang=\"${language.code}\">$text</lang>"
    }

    /**
     * Compares the voice to another voice, testing the equality of the voice properties combined with the synthesizer name.
     */
    override fun equals(other: Any?): Boolean {
        // Equality covers only name, language code and synthesizer name. Gender and prosody are
        // ignored, so two voices that differ only in rate are equal. hashCode matches it.
        return (other is Voice) && this.uniqueName == other.uniqueName
    }

    override fun hashCode(): Int = uniqueName.hashCode()

    /**
     * Compares this voice to another voice, testing the equality of the voice properties combined with the synthesizer name.
     * The properties can be "null", and will in that case not be tested for equality.
     */
    fun isNullOrEquals(voice: Voice): Boolean {
        // This instance is the query and the argument is the candidate. A null field here acts as
        // a wildcard, so the check is asymmetric: a.isNullOrEquals(b) can differ from
        // b.isNullOrEquals(a).
        return isDefaultSynthesizerOrEquals(synthesizerName, voice.synthesizerName) &&
                isNullOrEquals(language, voice.language) &&
                isNullOrContainedIn(name, voice.name) &&
                isNullOrEquals(gender, voice.gender)
    }

    private fun <T> isNullOrEquals(value: T?, other: T): Boolean {
        return value == null || value == other
    }

    private fun isDefaultSynthesizerOrEquals(value: String, other: String): Boolean {
        // The base synthesizer name "Unknown" acts as a wildcard for the synthesizer, in the same
        // way that null does for the other fields.
        return value == SYNTHESIZER_NAME || value == other
    }

    private fun isNullOrContainedIn(value: String?, other: String?): Boolean {
        // Substring match, case-insensitive: a requested name "anna" matches an installed voice
        // named "Anna-Neural". A null request name matches any voice, including one with a null
        // name.
        return value == null || other != null && other.contains(value, ignoreCase = true)
    }

    /**
     * Checks if the voice is valid, i.e., there is at least one installed voice that matches
     * the specification of this voice
     */
    open fun isAvailable(): Boolean {
        // Queries the installed voices on every call, using this voice as a match pattern.
        return FurhatAPI.INSTANCE.getVoices(this).isNotEmpty()
    }

    override fun toString(): String {
        return uniqueName
    }

    // Copies specs including nulls, so unset fields on the source clear this voice's fields.
    fun updateSpecs(voice: Voice) {
        this.name = voice.name
        this.gender = voice.gender
        this.language = voice.language
    }

    fun updateProsody(voice: Voice) {
        this.rate = voice.rate
        this.pitch = voice.pitch
        this.volume = voice.volume
    }

    companion object {
        /**
         * Strips tags and collapses whitespace. "<break/>Hi<emphasis>there</emphasis>" becomes "Hi
         * there". Tags become spaces so that words on either side of a tag do not run together.
         */
        internal fun getRawText(formattedText: String) = formattedText
                .replace(Regex("<.*?>"), " ")
                .replace(Regex("\\s+"), " ")
                .trim()

        internal const val SYNTHESIZER_NAME = "Unknown"

        const val defaultRate: Double = 1.0

        const val defaultPitch: String = "default"

        const val defaultVolume: String = "medium"

        /**
         * Gets the unique name "{VoiceName} ({Language}) - {SynthName}"
         */
        fun getUniqueName(voiceName: String?, language: Language?, synthesizerName: String): String {
            // Null name or language prints as "?", so a Voice("Anna", null, null) has the name
            // "Anna (?) - Unknown" and equals any other nameless-language "Anna" with the same
            // synthesizer.
            return String.format("%s (%s) - %s", voiceName ?: "?", language?.code ?: "?", synthesizerName)
        }
    }

    enum class EmphasisLevel {
        STRONG,
        MODERATE,
        REDUCED,
        NONE
    }

    enum class ProsodyRate(val value: String) {
        XSLOW("x-slow"), SLOW("slow"), MEDIUM("medium"), FAST("fast"), XFAST("x-fast")
    }

    enum class BreakStrength(val value: String) {
        NONE("none"), XWEAK("x-weak"),
        WEAK("weak"), MEDIUM("medium"),
        STRONG("strong"), XSTRONG("x-strong")
    }

    enum class SayAsType(val _name: String) {
        CHARACTER("character"),
        CURRENCY("currency"),
        BOOLEAN("boolean"),
        CARDINAL("cardinal"),
        SPELLOUT("spell-out"),
        ORDERED("ordinal"),
        DIGITS("digits"),
        FRACTION("fraction"),
        UNIT("unit"),
        DATE("date"),
        TIME("time"),
        ADDRESS("address"),
        EXPLETIVE("expletive"),
        TELEPHONE("telephone"),
        PHONE("phone")
    }

    enum class DateType {
        MDY,
        DMY,
        YMD,
        MD,
        DM,
        YM,
        MY,
        D,
        M,
        Y,
        YYYYMMDD
    }
}
