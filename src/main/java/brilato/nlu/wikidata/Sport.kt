package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.util.Language

class Sport(wikiItemId: String? = null, var name: String? = null) : WikiDataEntity(wikiItemId) {

    val players by lazy { getWikiProperty("P641", "Q5", inverse = true, limit = 20).map { Human(it) } }


    /**
     * The minimum number of players in a game of this sport
     */
    val minNumberOfPlayers: Int? by lazy { getWikiInt(getWikiProperty("P1872", limit = 1)) }

    /**
     * The maximum number of players in a game of this sport
     */
    val maxNumberOfPlayers: Int? by lazy { getWikiInt(getWikiProperty("P1873", limit = 1)) }

    /**
     * The country where this sport originated
     */
    val countryOfOrigin: Country? by lazy { getWikiProperty("P495", limit = 1).getOrNull(0)?.let { Country(it) } }

    override fun getQuery(lang: Language): String {
        // Only items with more than 10 sitelinks are fetched, and labels come in the language's
        // main code.
        return "SELECT ?item ?itemLabel ?itemAltLabel WHERE { ?item wdt:P31 wd:Q31629. ?item wikibase:sitelinks ?sitelinks. FILTER (?sitelinks > 10)" +
                " SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". }" +
                "}"
    }

    /**
     * Each CSV row becomes one EnumItem per name: the label plus each non-empty alias, all sharing
     * one entity. The itemAltLabel column must be present or this throws.
     */
    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        val entity = Sport(map["item"], map["itemLabel"])
        val alts =
            (listOf(map["itemLabel"]) + map["itemAltLabel"]!!.trim().split(",").filter { it.isNotEmpty() })
        return alts.map { EnumItem(entity, it) }
    }

    override fun toText(): String {
        return name ?: "athlete"
    }
}
