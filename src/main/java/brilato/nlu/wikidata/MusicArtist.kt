/*
 * Models a music artist as a Wikidata entity. getQuery builds a SPARQL query, and getEnumItems
 * turns each result row into one EnumItem per name variant, all sharing one MusicArtist. from()
 * passes a name to an Interpreter and returns its first match, while albums and genre are fetched
 * lazily through getWikiProperty.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.nlu.Interpreter
import brilato.util.Language

class MusicArtist constructor(wikiItemId: String? = null, var name: String? = null, var band: Boolean? = null) : WikiDataEntity(wikiItemId), IHuman {
    /*
    Entity for music artists, e.g. Frank Sinatra
    Extend this using other properties/relations and restrictions from wikidata as needed
     */

    val albums by lazy {
        getWikiProperty("P175", "Q482994", true).map { it.label }
    }

    val genre by lazy {
        getWikiProperty("P136", limit = 1).getOrNull(0)?.let { MusicGenre(it.wikiItemId, it.label) }
    }

    /**
     * band is checked first, so a band never gets "she is"; a null band whose female flag isn't
     * true falls through to "he is".
     */
    val itIs: String? by lazy {
        when {
            band == true -> "they are"
            getFemale() == true -> "she is"
            else -> "he is"
        }

    }

    override fun getQuery(lang: Language): String {
        // Grouping by label gives one row per label, with sample() picking one alt label, id and
        // type per group; only artists with more than 10 sitelinks pass.
        return "SELECT ?artistLabel " +
                "(sample(?artistAltLabel) AS ?artistAltLabelSample) " +
                "(sample(?artist) AS ?artistId) " +
                "(sample(?type) AS ?typeSample) WHERE { " +
                " ?artist wdt:P434 ?musicBrainz. " +
                "  ?artist wdt:P31 ?type. " +
                "  ?artist wdt:P136 ?genre. " +
                "  ?genre wdt:P31 wd:Q188451. " +
                "  ?artist wikibase:sitelinks ?sitelinks. " +
                "FILTER (?sitelinks > 10) " +
                " SERVICE wikibase:label { bd:serviceParam wikibase:language \"${lang.main}\". " +
                "?artist rdfs:label ?artistLabel. " +
                "?artist skos:altLabel ?artistAltLabel." +
                "}} " +
                " GROUP BY ?artistLabel"
    }

    override fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem> {
        // band is true whenever the sampled type doesn't end with "/Q5", and also when typeSample
        // is missing.
        val entity = MusicArtist(map["artistId"], map["artistLabel"], !(map["typeSample"] ?: "").endsWith("/Q5"))
        var allAlts =
            listOf(map["artistLabel"]) + map["artistAltLabelSample"]!!.trim().split(",")
                .filter { it.isNotEmpty() }

        // Adds each name with its first "The " removed unless already present: "The Beatles" adds
        // "Beatles", "Meet The Band" adds "Meet Band", names without "The " add nothing.
        allAlts = allAlts + allAlts.map { it!!.replaceFirst("The ", "") }.filter { !allAlts.contains(it) }

        return allAlts.map { EnumItem(entity, it) }
    }

    override fun toText(): String {
        return name ?: "artist"
    }

    companion object {
        fun from(artistName: String): MusicArtist? {
            val interp = Interpreter(WikiData.language)
            return interp.findFirst(MusicArtist(), artistName)
        }

    }

}
