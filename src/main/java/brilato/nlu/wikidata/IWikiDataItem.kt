/*
 * Builds a SPARQL query for one property of the item, posts it via WikiData.postQuery and parses
 * the CSV reply into WikiDataItem rows; two helpers read the first row's label as a date or
 * integer.
 */
package brilato.nlu.wikidata

import brilato.util.CommonUtils
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import java.io.IOException
import java.io.InputStreamReader
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val logger = CommonUtils.getLogger(IWikiDataItem::class.java)

interface IWikiDataItem {


    var wikiItemId : String?

    fun getWikiProperty(
            prop: String?,
            instanceOf: String? = null,
            inverse: Boolean = false,
            text : Boolean = false,
            extraCond: WikiPropertyCond? = null,
            requireLabel: Boolean = true,
            limit : Int? = null,
            orderBySitelinks: Boolean = false,
            lang : String = "en") : List<WikiDataItem> {

        if (wikiItemId == null) {
            throw IllegalArgumentException("Cannot retrieve property for " + javaClass.name + ": wikiItemId not set")
        }

        var query = "SELECT ?prop ?propLabel "
        query += " WHERE {"
        // Normally lists this item's values of prop; inverse swaps subject and object to find
        // items pointing at it.
        query += if (!inverse) "wd:$wikiItemId wdt:$prop ?prop." else "?prop wdt:$prop wd:$wikiItemId."
        if (instanceOf != null) query += "?prop wdt:P31 wd:$instanceOf."
        if (orderBySitelinks) query += "?prop wikibase:sitelinks ?sitelinks."
        if (extraCond != null) query += extraCond.getCond()
        if (extraCond != null) query += extraCond.getFilter()
        query += " SERVICE wikibase:label { bd:serviceParam wikibase:language \"${WikiData.language.main}\". }"
        if (text)  query += " FILTER (LANG(?prop) = \"${WikiData.language.main}\") "
        query += "}"
        // ?sitelinks is bound only by the orderBySitelinks triple added above.
        if (orderBySitelinks) query += " ORDER BY DESC(?sitelinks)"
        if (limit != null) query += " LIMIT $limit"

        try {
            // A null reply yields an empty list; each row's entity URI prefix is stripped to a
            // bare id, and bare Q-id labels are dropped unless text is set or requireLabel is
            // false.
            return WikiData.postQuery(query)?.reader()?.let {
                CSVParser(it, CSVFormat.DEFAULT.withFirstRecordAsHeader().withIgnoreHeaderCase().withTrim())
            }?.use { it.iterator().asSequence()
                    .map { WikiDataItem(it["prop"].replace("http://www.wikidata.org/entity/", ""), it["propLabel"]) }
                    .filter { text || !requireLabel || !it.label.matches("Q\\d+".toRegex()) }
                    .toList() } ?: emptyList()
        } catch (e : IOException) {
            // IO failures are logged and fall through to the empty list.
            logger.error(e)
        }

        return emptyList()

    }

    // An empty list gives null; a label not in ISO date-time form throws.
    fun getWikiDate(items : List<WikiDataItem>) = items.getOrNull(0)?.let {
        LocalDateTime.parse(it.label, DateTimeFormatter.ISO_DATE_TIME)
    }

    // A non-numeric first label throws NumberFormatException.
    fun getWikiInt(items : List<WikiDataItem>) = items.getOrNull(0)?.let {
        it.label.toInt()
    }
}
