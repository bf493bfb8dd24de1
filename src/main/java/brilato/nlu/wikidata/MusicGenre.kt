/*
 * Models a music genre as a Wikidata entity. getQuery lists genre items with their label and alt
 * labels in the given language, getEnumItems turns each row into one EnumItem per name, and from()
 * returns the Interpreter's first match for a name.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.nlu.Interpreter
import brilato.util.Language

class MusicGenre constructor(wikiItemId: String? = null, var name: String? = null) : WikiDataEntity(wikiItemId) {
    /*
    Entity for music genres, e.g. Rock, Jazz
    Extend this using other properties and relations as needed
     */

    override fun getQuery(lang: Language): String {
        return "SELECT ?item ?itemLabel ?itemAltLabel WHERE { " +
                "?item wdt:P31 wd:Q188451." +
                " SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". }" +
                "}"
    }


    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        // Skip items whose label is only their Q-id
        return if (map["itemLabel"] != null && !Regex("Q\\d+").matches(map["itemLabel"]!!)) {
            // The regex must match the whole label, so "Q42" is skipped while "Q42 Rock" is kept;
            // skipped rows yield an empty list.
            val entity = MusicGenre(map["item"], map["itemLabel"])
            // itemAltLabel must be present here; it arrives as one comma-separated string, split
            // with empty pieces dropped.
            val allAlts = listOf(map["itemLabel"]) +
                    map["itemAltLabel"]!!.trim()
                        .split(",")
                        .filter { it.isNotEmpty() }
            allAlts.map { EnumItem(entity, it) }
        } else {
            listOf()
        }
    }

    override fun toText(): String {
        return name ?: "genre"
    }

    companion object {
        fun from(genreName: String): MusicGenre? {
            val interp = Interpreter(WikiData.language)
            return interp.findFirst(MusicGenre(), genreName)
        }
    }

}
