package brilato.util

/**
 * A spoken language with its code, such as "en-US"; [main] is the part before the first '-', such as "en".
 */
enum class Language(val code: String) {
    ENGLISH_US("en-US"),
    ENGLISH_GB("en-GB"),
    ENGLISH_AU("en-AU"),
    ENGLISH_IN("en-IN"),
    /**
     * Its main is "en", so it equals ENGLISH_GB ignoring dialect, while WELSH ("cy") does not.
     */
    ENGLISH_WLS("en-GB-WLS"),
    SPANISH_ES("es-ES"),
    SPANISH_US("es-US"),
    SPANISH_MX("es-MX"),
    FRENCH("fr-FR"),
    FRENCH_CA("fr-CA"),
    PORTUGUESE_PT("pt-PT"),
    PORTUGUESE_BR("pt-BR"),
    SWEDISH("sv-SE"),
    DANISH("da-DK"),
    NORWEGIAN("nb-NO"),
    ICELANDIC("is-IS"),
    FINNISH("fi-FI"),
    GERMAN("de-DE"),
    DUTCH("nl-NL"),
    ITALIAN("it-IT"),
    POLISH("pl-PL"),
    RUSSIAN("ru-RU"),
    ROMANIAN("ro-RO"),
    HUNGARIAN("hu-HU"),
    TURKISH("tr-TR"),
    WELSH("cy-GB"),
    MANDARIN("zh-CN"),
    /**
     * Shares main "zh" with MANDARIN, so the two are equal ignoring dialect.
     */
    CANTONESE_TRADITIONAL_HK("zh-HK"),
    JAPANESE("ja-JP"),
    KOREAN("ko-KR"),
    THAI("th-TH");

    val main: String = code.substringBefore('-')

    fun equalsIgnoreDialect(other: Language): Boolean = main == other.main
}
