package brilato.flow.kotlin.furhat.camerafeed

import brilato.skills.FurhatAPI
import brilato.util.CommonUtils
import org.apache.logging.log4j.Logger

/**
 * Allows access to the CameraFeed. Allows the video
 * from the robot's camera to be streamed in the GUI.
 */
interface CameraFeed {
    /**
     * Enables CameraFeed.
     * @return True when the CameraFeed was enabled correctly.
     */
    fun enable(): Boolean

    /**
     * Disables CameraFeed.
     * @return True when the CameraFeed was disabled.
     */
    fun disable(): Boolean

    /**
     * Retrieves the status of the CameraFeed.
     * @return True if the CameraFeed is enabled.
     */
    @Throws(InterruptedException::class)
    fun isOpen(): Boolean

    /**
     * Retrieves the status of the CameraFeed.
     * @return True if the CameraFeed is disabled.
     */
    @Throws(InterruptedException::class)
    fun isClosed() = !isOpen()

    /**
     * Retrieves the port on which the video stream from the camera can be accessed.
     * @return The port on which the stream can be accessed.
     * This function can also return <b>-1</b> when the CameraFeed is not supported.
     */
    @Throws(InterruptedException::class)
    fun port(): Int

    companion object {
        private val logger: Logger = CommonUtils.getLogger(CameraFeed::class.java)

        /**
         * Creates a CameraFeed object. Creates an
         * SDKCameraFeed when the skill is running
         * in a virtual environment or accesses the
         * robot remotely. It creates a
         * RobotCameraFeed for a skill running
         * on a local robot.
         */
        fun createCameraFeed(): CameraFeed {
            // The broker address property only decides the non-virtual case; a virtual instance
            // always gets the no-op feed even when it is set.
            val brokerAddress = System.getProperty("brilato.skills.brokeraddress")
            val instance = FurhatAPI.getInstance()
            // Virtual is checked first, so remote access is reported in the log only for a real
            // robot.
            val cameraFeed =
                if (instance.isVirtual()) SDKCameraFeed()
                else if (brokerAddress != null) {
                    // Falling back instead of throwing lets callers treat every environment alike,
                    // getting false and -1 rather than an error.
                    logger.info("Using cameraFeed while accessing the robot remotely is not supported. Defaulting to dummy CameraFeed.")
                    SDKCameraFeed()
                } else RobotCameraFeed()
            return cameraFeed
        }
    }
}
