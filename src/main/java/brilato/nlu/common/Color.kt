/*
 * Enum entity holding a color string in value, with items read from a per-language file.
 */
package brilato.nlu.common

import brilato.nlu.EnumEntity
import brilato.nlu.EnumItem
import brilato.util.Language

class Color(value: String? = null) : EnumEntity() {

    init {
        this.value = value
    }

    val awtColor: java.awt.Color
        get() = java.awt.Color.decode(value)

    override fun getEnumItems(lang:Language): List<EnumItem> {
        return this.readEnumFromFile(lang).map {
            // Each line reads value;text, so a line with no semicolon throws on cols[1].
            val cols = it.split(";")
            EnumItem(Color(cols[0]), cols[1], lang)
        }
    }

}
