/*
 * Represents a Wikidata country that is built from a query row or from a WikiDataItem, with its
 * population and demonym fetched on first access.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.util.Language

class Country(wikiItemId: String? = null, name: String? = null): WikiDataEntity(wikiItemId) {

    constructor(wikiDataItem: WikiDataItem): this(wikiDataItem.wikiItemId, wikiDataItem.label)

    var name: String? = null
    /**
     * Takes the first P1082 value, parsed through Double, so a decimal form still yields an Int.
     */
    val population by lazy {
        getWikiProperty("P1082")[0].label.toDouble().toInt()
    }

    /**
     * Because of getOrNull, a country with no P1549 value gives null instead of failing.
     */
    val demonym by lazy {
        getWikiProperty("P1549", text = true).getOrNull(0)?.label
    }

    init {
        this.name = name
    }

    /**
     * Grouping by label keeps one sampled id per country name.
     */
    override fun getQuery(lang: Language): String {
        return ("SELECT ?countryLabel (sample(?country) AS ?countryId) "
                + " WHERE {"
                + "  ?country wdt:P31 wd:Q6256."
                + "  SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". ?country rdfs:label ?countryLabel.}"
                + "} GROUP BY ?countryLabel")
    }

    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        val label = map["countryLabel"]
        val entity = Country(map["countryId"], map["countryLabel"])
        return listOf(EnumItem(entity, label))
    }

    override fun toText(): String {
        return name ?: "country"
    }
}
