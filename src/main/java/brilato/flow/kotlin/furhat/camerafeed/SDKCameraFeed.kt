package brilato.flow.kotlin.furhat.camerafeed

/**
 * Does not do anything. Is only created for a virtual furhat
 * or when the robot is accessed remotely.
 */
internal class SDKCameraFeed : CameraFeed {
    /**
     * All operations report failure; the port of -1 marks the feed as unsupported.
     */
    override fun enable(): Boolean {
        return false
    }

    override fun disable(): Boolean {
        return false
    }

    override fun isOpen(): Boolean {
        return false
    }

    override fun port(): Int {
        return -1
    }
}
