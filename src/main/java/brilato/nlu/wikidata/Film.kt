/*
 * Models a Wikidata film: the query lists well-linked films, and each row becomes one enum item
 * per label. Director, country of origin, cast and release date are looked up lazily on first
 * read, and from() turns a free-text title into a Film through the interpreter.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.nlu.Interpreter
import brilato.util.Language

class Film(wikiItemId: String? = null, name: String? = null): WikiDataEntity(wikiItemId) {

    var name: String? = null

    val director by lazy {
        getWikiProperty("P57", "Q5", limit = 1).getOrNull(0)?.run { FilmDirector(this) }
    }

    val countryOfOrigin by lazy {
        getWikiProperty("P495", limit = 1).getOrNull(0)?.run { Country(this) }
    }

    val cast by lazy {
        getWikiProperty("P161", limit = 10).map { Human(it) }
    }

    val releaseDate by lazy {
        getWikiDate(getWikiProperty("P577", limit = 1))
    }

    init {
        this.name = name
    }

    override fun getQuery(lang: Language): String {
        // Keeps films with more than 10 sitelinks; the label service also fills ?itemAltLabel,
        // which getEnumItems reads.
        return ("SELECT ?item ?itemLabel ?itemAltLabel WHERE {"
                + " ?item wdt:P31 wd:Q11424."
                + " ?item wikibase:sitelinks ?sitelinks."
                + " FILTER (?sitelinks > 10)"
                + " SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". }"
                + "}")
    }


    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        val entity = Film(map["item"], map["itemLabel"])

        // The main label and each comma-separated alias share one entity, so any of them matches
        // the same film; empty pieces left by the split are dropped.
        val list = listOf(map["itemLabel"]) +
                map["itemAltLabel"]!!.trim().split(",").filter { it.isNotEmpty() }

        return list.map { EnumItem(entity, it) }
    }

    override fun toText(): String {
        return name ?: "film"
    }

    companion object {
        fun from(filmName: String): Film? {
            val interp = Interpreter(WikiData.language)
            // An empty Film is the entity type matched against; no match gives null.
            return interp.findFirst(Film(), filmName)
        }
    }
}
