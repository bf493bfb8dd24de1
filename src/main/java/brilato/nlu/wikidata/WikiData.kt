/*
 * Sends SPARQL queries to a configurable endpoint and keeps a process-wide memo of lazily computed
 * item properties. postQuery form-encodes the query into a POST body, asks for CSV and returns the
 * response stream for the caller to read. lazyProp caches each closure result in the shared
 * lazyPropMap, so a key's closure runs at most once unless the map changes.
 */
package brilato.nlu.wikidata

import brilato.util.Language

import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object WikiData {

    private val lazyPropMap = mutableMapOf<Any, Any?>()

    /**
     * The default language for the wikidata queries
     */
    var language = Language.ENGLISH_US

    /**
     * The SPARQL endpoint that the queries are posted to
     */
    var endpoint = "https://query.wikidata.org/sparql"

    fun postQuery(query: String): InputStream? {
        val url = URL(endpoint)
        val con = url.openConnection() as HttpURLConnection
        con.setRequestMethod("POST")
        con.setConnectTimeout(300000)
        con.setConnectTimeout(300000)
        con.setDoOutput(true)

        // The query travels as the single "query" form parameter, and the body is sent as UTF-8
        // bytes.
        val urlParameters = "query=${URLEncoder.encode(query)}"
        val postData = urlParameters.toByteArray(StandardCharsets.UTF_8)

        con.setRequestProperty("charset", "utf-8")

        // Results are requested as CSV
        con.setRequestProperty("Accept", "text/csv")

        try {
            val wr = DataOutputStream(con.getOutputStream())
            wr.write(postData)
            wr.flush()
            return con.inputStream

        } catch (e: Exception) {
            // Any failure while writing or opening the response becomes an IOException that
            // carries the query text.
            throw IOException("Error submitting query: $query")
        }
    }

    /**
     * Keys pair the item id with the closure's class, so one lambda used on items "Q5" and "Q6"
     * caches two entries.
     */
    fun <T> IWikiDataItem.lazyProp(closure: () -> T): T? = lazyProp(Pair(wikiItemId, closure.javaClass), closure)

    fun <T> lazyProp(obj: Any, closure: () -> T): T? {

        // Membership is checked instead of testing for null, so a null result is cached and its
        // closure isn't rerun.
        val value =
            if (lazyPropMap.contains(obj)) lazyPropMap[obj] else {
                val temp = closure.invoke()
                lazyPropMap[obj] = temp
                temp
            }

        @Suppress("UNCHECKED_CAST")
        return value as T

    }
}
