package brilato.util

/**
 * Returns a join written as sentence enumeration
 */
fun List<String>.joinToEnum(conjunction: String = "and"): String {
    return when (this.size) {
        0 -> ""
        1 -> this.first()
        else -> this.mapIndexed { i, str -> when {
            i == 0 -> str
            i == this.size - 1 -> " $conjunction $str"
            else -> ", $str"
        }}.joinToString("")
    }
}

/**
 * Returns the string as title case
 */
fun String.toTitleCase(): String {
    // An empty string returns an empty string.
    return this.take(1).toUpperCase() + this.drop(1).toLowerCase()
}
