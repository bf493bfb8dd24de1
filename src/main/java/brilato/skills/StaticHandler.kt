/*
 * Serves files to an HTTP server, either from a directory on disk or, when fromJar is set, from
 * classpath resources under the same root. Each request path is resolved against the root and
 * checked to stay inside it before anything is read. A file that is found is streamed with a
 * content type guessed from its extension, and every other request gets a plain 404 body.
 */
package brilato.skills

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import brilato.util.CommonUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import org.apache.logging.log4j.Logger

class StaticHandler (private val filepath: String, private val fromJar: Boolean = false): HttpHandler {
    val logger: Logger = CommonUtils.getLogger(javaClass)

    override fun handle(httpExchange: HttpExchange) {
        val root = filepath
        val uri = httpExchange.requestURI
        // A bare "/" is served as "/index.html".
        val path = if (uri.path == "/") uri.path + "index.html" else uri.path

        val systemFile = File(root + path).canonicalFile
        val baseDir = File(root + "/").canonicalFile
        // Canonical paths resolve ".." segments, so a request like "/../secret" lands outside
        // baseDir and falls through to the 404 branch.
        val insideRoot = systemFile.toPath().startsWith(baseDir.toPath())

        val jarResource = if (insideRoot) StaticHandler::class.java.getResourceAsStream(root + path) else null

        var responseBody = httpExchange.responseBody

        if (insideRoot && ((!fromJar && systemFile.isFile) || (fromJar && jarResource != null))) {
            val fileStream = if (fromJar) jarResource!! else FileInputStream(systemFile)

            // The type comes from the last three characters: "app.js" gives ".js", "site.css"
            // gives "css", and anything else, images included, is sent as text/html.
            val ext = path.takeLast(3)
            val mime = when (ext) {
                ".js" -> "application/javascript"
                "css" -> "text/css"
                else -> "text/html"
            }

            val buffer = ByteArray(65536)
            var count: Int

            httpExchange.responseHeaders.set("Content-Type", mime)
            // A length of 0 tells the server the body length is unknown, so the body is sent in
            // chunks until responseBody is closed.
            httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, 0)

            try {
                do {
                    count = fileStream.read(buffer)
                    // read returns -1 at end of stream
                    if (count > 0) responseBody.write(buffer, 0, count)
                } while (count >= 0)
            } finally {
                // Both streams are closed even when a read or a write throws.
                fileStream.close()
                responseBody.close()
            }
        } else {
            val response = "404 (Not Found) [$systemFile]\n"
            httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, response.toByteArray().size.toLong())

            responseBody.write(response.toByteArray())
            responseBody.close()
        }
    }
}
