package brilato.skills

import brilato.event.EventSystem
import brilato.event.actions.ActionSkillGUIAppend
import brilato.event.actions.ActionSkillGUIClear
import brilato.event.actions.ActionSkillGUIWrite

import java.io.File
import java.io.IOException
import java.net.ServerSocket

/**
 * This class creates a Web server on the skill's machine and informs Furhat about the corresponding
 * port number, where Furhat can obtain the web content.
 *
 * Example of usage:
 *
 * ... on user speech intent
 *      // writes text on a website
 *      val myLocalGUI = HostedGUI("My GUI")
 *      myLocalGUI.write("Hello World!")
 *
 * ... on welcome
 *      // html/Javascript resources will be served from the "myWebGUIFolder" directory by a web server
 *      val myLocalGUI = HostedGUI("My GUI", "myWebGUIFolder")
 *      myLocalGUI.write("Hello World!")
 *
 */

class HostedGUI private constructor(name: String, port: Int? = null) : AbstractGUI() {

    /**
     * Assigned by each public constructor after the primary init has fixed port and name.
     */
    private var guiServer : GUIServer? = null

    init {
        // With no port given, probing port 0 lets the operating system pick a free one.
        this.port = port ?: getNextAvailablePort(0)
        this.name = name
    }

    /**
     * Probes a port by binding a ServerSocket and releasing it at once. If starting cannot be
     * bound, it falls back to an OS-chosen port. If that also fails, starting is returned without
     * a check.
     */
    private fun getNextAvailablePort(starting: Int): Int {
        return try {
            val temp = ServerSocket(starting)
            val port = temp.localPort
            temp.close()
            port
        } catch (_: IOException) {
            try {
                val temp = ServerSocket(0)
                val port = temp.localPort
                temp.close()
                port
            } catch (_: IOException) {
                starting
            }
        }
    }

    /**
     * Each action event carries this GUI's port, the same port announced in SenseSkillGUIStart.
     */
    fun write(text: String) {
        val event = ActionSkillGUIWrite.Builder().text(text).port(port).buildEvent()
        EventSystem.send(event)
    }

    fun clear() {
        val event = ActionSkillGUIClear.Builder().port(port).buildEvent()
        EventSystem.send(event)
    }

    fun append(text : String) {
        EventSystem.send(ActionSkillGUIAppend.Builder().text(text).port(port).buildEvent())
    }

    /**
     * The same as the HostedGUI(name, path, port) constructor, except that you provide an absolute reference to a File instead
     * of a relative path.
     */
    constructor(name: String, webServerFolder: File, port: Int? = null) : this(name, port) {
        // Uses this.port rather than port, since the primary init may have chosen one when port
        // was null.
        guiServer = GUIServer(webServerFolder.absolutePath, this.port, this.name)
    }

    /**
     * Constructor that takes in a name of the gui,
     * a template enum and the port used for the web server (optional). If port is not provided, one will be provided automatically.
     * @param name is the name of the GUI.
     * @param template is the type of template. Check Template enum for alternatives.
     */
    @JvmOverloads
    constructor(name: String, template: Template = Template.BASIC, port: Int? = null) : this(name, port) {
        // @JvmOverloads also gives Java callers HostedGUI(name) and HostedGUI(name, template).
        guiServer = GUIServer(template, this.port, this.name)
    }

    /**
     * Constructor that takes in a name of the gui,
     * the path name of the directory containing web resources (html + javascript) you wish to serve,
     * and the port used for the web server (optional). If port is not provided, one will be provided automatically.
     * @param name is the name of the GUI.
     * @param path is the path name of the directory containing web resources (html + javascript) you wish to serve from a web server and which Furhat
     * will then request.
     * @param port is the port number used by the web server (not Furhat's).
     */
    constructor(name: String, path : String, port: Int? = null) : this(name, port) {
        // The path is tried on disk first, then as a jar resource with any leading "assets"
        // removed.
        guiServer = GUIServer(path, this.port, this.name)
    }

    /**
     * Each entry's name is used as the folder name under webTemplates.
     */
    enum class Template {
        BASIC
    }
}
