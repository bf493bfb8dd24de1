package brilato.flow.kotlin

import brilato.event.actions.ActionWizardButtonClick
import brilato.event.monitors.MonitorSpeechEnd
import brilato.event.monitors.MonitorSpeechStart
import brilato.event.senses.SenseSpeech
import brilato.nlu.MultiIntentHyp
import brilato.nlu.Response
import java.text.SimpleDateFormat

/**
 * Interface for logging user/robot dialogue.
 *
 */
interface DialogLogger {

    /**
     * Opens a session.
     *
     * @param name The session name
     * @param maxLength Maximum number of log entries.
     * @param cloudToken The token required for transmission of the log to the cloud.
     * @param bucket The S3 bucket for storing the log.
     * @param region The S3 region.
     * @param directory The target directory for storing the log (inside the S3 bucket).
     */
    fun startSession(name: String? = null, maxLength: Int = 6000, cloudToken: String? = null, bucket: String = "furhat-users", region: String = "eu-west-1", directory: String = "")

    /**
     * Ends a session.
     */
    fun endSession()

    /**
     * Logs a info message.
     * @param text The message.
     * @param runner The runner that is currently executing.
     */
    fun logInfo(text: String, runner: FlowControlRunner? = null)

    /**
     * Log  message spoken by the robot.
     * @param start The speech start event
     * @param end The speech end event
     * @param runner The runner that is currently executing.
     */
    fun logRobotSpeech(start: MonitorSpeechStart, end: MonitorSpeechEnd, runner: FlowControlRunner)

    /**
     * Log message from user as transcribed by speech recognition.
     * @param speechEvent The transcribed speech event from the user.
     */
    fun logUserSpeech(speechEvent: SenseSpeech)

    /**
     * Log message from user as interpreted by the NLU.
     * @param response The response event from the user.
     * @param runner The runner that is currently executing.
     * @param alternatives List of alternative responses from the user.
     */
    fun logUserResponse(response: Response<*>?, runner: FlowControlRunner, alternatives: List<Triple<MultiIntentHyp, String, Double>> = mutableListOf())

    /**
     * Log wizard action.
     * @param event The event triggered by wizard.
     * @param button The button that is triggered, if any.
     * @param runner The runner that is currently executing.
     */
    fun logWizardButton(event: ActionWizardButtonClick, button: Button?, runner: FlowControlRunner)

    /**
     * Timestamp of current time.
     * @param format The timestamp format
     * @return The timestamp.
     */
    fun timestamp(format: String): String = SimpleDateFormat(format).format(System.currentTimeMillis())

    /**
     * Timestamp of current time.
     * @param format The timestamp format
     * @param timeAdj Add milliseconds to the current time. Activity started 500 ms ago? Use -500, will happen in 500 ms? Use 500.
     * @return The timestamp.
     */
    fun timestamp(format: String, timeAdj: Int): String = SimpleDateFormat(format).format(System.currentTimeMillis() + timeAdj)


}

/**
 * Current global logger
 */
var dialogLogger: DialogLogger = JsonDialogLogger

/**
 * Milliseconds included, e.g. "14:03:07.512", so close speech events stay ordered.
 */
val timeFormat = "HH:mm:ss.SSS"
