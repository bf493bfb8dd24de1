/*
 * Base for entity types whose enum values come from a Wikidata SPARQL query. getEnumItems(lang)
 * downloads the query result once into a per-class, per-language CSV file, then parses that file.
 * Each CSV row is passed as a header-keyed map to the subclass's getEnumItems(map, lang).
 * Subclasses supply the query text and this row-to-items conversion.
 */
package brilato.nlu.wikidata

import brilato.nlu.EnumItem
import brilato.nlu.GenericEnumEntity
import brilato.nlu.InterpreterException
import brilato.util.CommonUtils
import brilato.util.Language

import java.io.File
import java.io.IOException

import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser

abstract class WikiDataEntity(wikiItemId: String? = null) : GenericEnumEntity(true, false), IWikiDataItem {

    private val logger = CommonUtils.getLogger(WikiDataEntity::class.java)

    override var wikiItemId: String? = null

    init {
        if (wikiItemId != null) {
            this.wikiItemId = wikiItemId.replace("http://www.wikidata.org/entity/", "")
        }
    }

    override fun getEnumItems(lang: Language): List<EnumItem> {
        // The name is built from the class and language, such as "Sport.<lang.main>.csv". An
        // existing file is reused without querying again.
        val tempFile = CommonUtils.getAppDataDir("entity/${this.javaClass.simpleName}.${lang.main}.csv")

        if (!tempFile.exists()) {
            logger.info("Retrieving entities from WikiData, might take up to one minute")
            tempFile.parentFile.mkdirs()
            try {
                // If postQuery returns null, no file is written and the exception below is raised.
                WikiData.postQuery(getQuery(lang))?.copyTo(tempFile.outputStream())
            } catch (e: IOException) {
                throw InterpreterException(e.message)
            }
        }
        if (tempFile.exists()) {
            return readItemsFromFile(tempFile, lang)
        } else {
            throw InterpreterException("Could not find file ${tempFile.canonicalPath}")
        }
    }

    private fun readItemsFromFile(file: File, lang: Language): List<EnumItem> {

        // Header names match regardless of case and values are trimmed, so rows arrive as maps
        // such as "item" to its value.
        val csvParser = CSVParser(file.inputStream().reader(), CSVFormat.DEFAULT
            .withFirstRecordAsHeader().withIgnoreHeaderCase().withTrim())

        val result = mutableListOf<EnumItem>()

        for (csvRecord in csvParser) {
            result.addAll(getEnumItems(csvRecord.toMap(), lang))
        }

        return result
    }


    abstract fun getQuery(lang: Language): String
    abstract fun getEnumItems(map: Map<String, String>, lang: Language): List<EnumItem>
}
