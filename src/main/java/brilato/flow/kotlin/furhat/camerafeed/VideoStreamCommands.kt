package brilato.flow.kotlin.furhat.camerafeed

/**
 * Commands that can be send to Camcore to manipulate the video stream.
 */
enum class VideoStreamCommands(
    val messageString: String
) {
    /**
     * Enable the video stream.
     */
    ENABLE("VideoStream_REQ_TurnON"),
    /**
     * Disables the video stream.
     */
    DISABLE("VideoStream_REQ_TurnOFF"),
    /**
     * Requests the current status of the video stream.
     */
    STATUS("VideoStream_REQ_Status"),
    /**
     * Requests the address of the video stream.
     */
    URL("VideoStream_REQ_URL")
}
