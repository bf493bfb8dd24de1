/*
 * Sends commands on a PUSH socket and receives replies on a SUB socket, both at local TCP
 * addresses.
 */
package brilato.flow.kotlin.furhat.camerafeed

import org.zeromq.SocketType
import org.zeromq.ZMQ

internal class VideoStreamCommunicator {
    private val writer: ZMQ.Socket
    private val reader: ZMQ.Socket

    constructor() {
        val mainContext = ZMQ.context(1)
        writer = mainContext.socket(SocketType.PUSH)
        writer.connect(writeAddress)
        reader = mainContext.socket(SocketType.SUB)
        reader.connect(readAddress)
        // Only messages starting with videoStreamPrefix are delivered to receive.
        reader.subscribe(videoStreamPrefix.toByteArray())
    }

    constructor(writer: ZMQ.Socket, reader: ZMQ.Socket) {
        this.writer = writer
        this.reader = reader
    }

    fun send(command: VideoStreamCommands) {
        writer.send(command.messageString)
    }

    fun receive(): String {
        val received = reader.recv()
        // recv blocks until a message arrives; a null result becomes an empty string, which
        // RobotCameraFeed ignores.
        return if(received != null) String(received) else ""
    }

    companion object {
        const val videoStreamPrefix = "VideoStream_REP_"
        const val writeAddress = "tcp://127.0.0.1:30001"
        const val readAddress = "tcp://127.0.0.1:30002"
    }
}
