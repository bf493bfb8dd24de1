/*
 * Reply prefixes that RobotCameraFeed matches against incoming camera messages.
 */
package brilato.flow.kotlin.furhat.camerafeed

internal enum class VideoStreamReplies(
    val messageString: String
) {
    ON("VideoStream_REP_IsON"),
    OFF("VideoStream_REP_IsOFF"),
    URL("VideoStream_REP_URL");
}
