package brilato.skills

import brilato.event.EventSystem
import brilato.event.senses.SenseSkillGUIStart

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * RemoteGUI announces a GUI served elsewhere: instead of starting its own web server, it informs Furhat
 * about the given host (or this machine's address) and port.
 */

class RemoteGUI (name : String, hostname : String? = null, port : Int) : AbstractGUI() {

    init {
      this.port = port
        this.name = name

        // No server is started here; the given host must already serve the GUI on port.
        val event = SenseSkillGUIStart.Builder().name(name).port(port)
        // A null hostname means this machine's address, which is omitted if it cannot be resolved.
        if (hostname == null) {
            try {
                val localHost = InetAddress.getLocalHost()
                event.address(localHost.hostAddress)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
        } else {
            event.address(hostname)
        }
        EventSystem.send(event.buildEvent())
    }
}
