/*
 * Models a Wikidata city and supplies the SPARQL query and row mapping used to list cities in a
 * given language, so each result row becomes one City with its country and population.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.util.Language

class City(wikiItemId:String?=null, lang:String? = null, name:String? = null, country: Country? = null, population: Int? = null): WikiDataEntity(wikiItemId) {

    var name: String? = null
    var country: Country? = null
    var population: Int? = null

    init {
        this.name = name
        this.country = country
        this.population = population
    }

    override fun getQuery(lang: Language): String {
        // Rows are grouped by label, so cities that share a name collapse into one row where
        // sample() picks a single id, population and country; only cities or subclasses of city
        // that have a country and more than 50000 people are kept.
        return ("SELECT ?cityLabel (sample(?city) AS ?cityId) (sample(?pop) AS ?popSample) (sample(?countryLabel) AS ?countrySample) (sample(?country) AS ?countryIdSample) "
                + "WHERE {"
                + "  ?city (wdt:P31/wdt:P279*) wd:Q515."
                + "  ?city wdt:P1082 ?pop."
                + "  ?city wdt:P17 ?country."
                + "  FILTER (?pop > 50000)"
                + "  SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". ?city rdfs:label ?cityLabel. ?country rdfs:label ?countryLabel.}"
                + "} GROUP BY ?cityLabel")
    }

    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        val label = map["cityLabel"]
        // The population is parsed as a Double and then truncated, so text such as 52000.0 still
        // gives the Int 52000.
        val entity = City(map["cityId"], lang.main, map["cityLabel"], Country(map["countryIdSample"], map["countrySample"]), map["popSample"]?.toDouble()?.toInt())

        return listOf(EnumItem(entity, label))
    }

    override fun toText(): String {
        return name ?: "city"
    }
}
