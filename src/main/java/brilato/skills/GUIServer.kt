/*
 * Serves a folder of web files over HTTP and announces it with a SenseSkillGUIStart event. Each
 * secondary constructor turns its input into a disk path and a classpath path. The init block uses
 * the disk folder if it exists and otherwise the classpath resource, setting fromJar before the
 * server starts so the static handler knows where to read. The server answers /port with Skill's
 * web port and address as JSON and serves every other path from the chosen folder.
 */
package brilato.skills

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer

import brilato.event.EventSystem
import brilato.event.senses.SenseSkillGUIStart
import brilato.util.CommonUtils

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException

class GUIServer private constructor(val name : String, port: Int, filePath: String, jarFilePath: String) {

    private val logger = CommonUtils.getLogger(this.javaClass)
    /**
     * Set by findWebFolderLocation in init before startServerOnPort passes it to StaticHandler.
     */
    private var fromJar = false

    init {
        val webFolder = File(filePath)
        setupServer(port, findWebFolderLocation(webFolder, jarFilePath))
    }

    /**
     * For Template.BASIC the disk path is assets/webTemplates/BASIC and the classpath path is
     * /webTemplates/BASIC.
     */
    constructor(guiType: HostedGUI.Template, port : Int, name: String) : this(name, port, "assets/webTemplates/${guiType.name}", "/webTemplates/${guiType.name}")
    constructor(givenPath : String, port : Int, name: String) : this(name, port, givenPath, convertPathForJar(givenPath))

    private fun findWebFolderLocation(webFolder: File, jarFilePath: String) =
            if (!webFolder.exists()) {
                if (this::class.java.getResource(jarFilePath) != null) {
                    fromJar = true
                    jarFilePath
                } else {
                    throw RuntimeException("Cannot use GUI templates as the webTemplates folder does not exist in the skill's root folder or jar.")
                }
            } else {
                webFolder.absolutePath
            }

    private fun setupServer(port: Int, filepath: String) {
        startServerOnPort(port, filepath)
        // Built after the server has started; if the local host lookup fails, the event is still
        // sent without an address.
        val event = SenseSkillGUIStart.Builder().port(port).name(name)
        try {
            val localHost = InetAddress.getLocalHost()
            event.address(localHost.hostAddress)
        } catch (e: UnknownHostException) {
            logger.error("Was unable to find the SkillGUI's IP address - $name", e)
        }
        EventSystem.send(event.buildEvent())
    }

    private fun startServerOnPort(port : Int, filepath : String) {
        val server = HttpServer.create(InetSocketAddress(port), 0) //0 for the system default backlog
        server.createContext("/port", PortResponseHandler())
        server.createContext("/", StaticHandler(filepath, fromJar))
        // A null executor makes HttpServer use its default executor.
        server.executor = null
        server.start()
    }

    class PortResponseHandler : HttpHandler {
        @Throws(IOException::class)
        override fun handle(httpExchange: HttpExchange) {
            val response = "{\"port\":\"" + Skill.getFurhatWebPort() + "\", \"address\": \"" + Skill.getFurhatWebAddress() + "\"}"
            httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, response.length.toLong())
            val outputStream = httpExchange.responseBody
            val bytes = response.toByteArray(Charsets.UTF_8)
            outputStream.write(bytes)
            outputStream.close()
        }
    }
}
