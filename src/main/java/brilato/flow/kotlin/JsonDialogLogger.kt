/*
 * Every log method funnels into write, which drops entries while no file is open and otherwise
 * appends the entry with a time field. startSession opens a new file, first ending any open
 * session; endSession writes the end entry, passes the file to the cloud thread when a token is
 * set, and closes the session by clearing file. write counts entries, so that with a positive
 * maxLength the session ends itself once the count is reached. startSession, endSession and write
 * are synchronized on the object, and endSession can run from inside write because the lock is
 * re-entrant.
 */
package brilato.flow.kotlin

import brilato.event.actions.ActionWizardButtonClick
import brilato.event.monitors.MonitorSpeechEnd
import brilato.event.monitors.MonitorSpeechStart
import brilato.event.senses.SenseSpeech
import brilato.flow.kotlin.util.CloudLoggingThread
import brilato.flow.kotlin.util.S3Logger
import brilato.nlu.MultiIntentHyp
import brilato.nlu.Response
import brilato.util.CommonUtils
import org.json.JSONObject
import java.io.File

/**
 * Logs a dialog session as one JSON object per line, in the app data folder logs/<directory>/<session>.
 * When the session ends, the file is copied to the cloud if a cloud token was given.
 */
object JsonDialogLogger : DialogLogger {

    val logger = CommonUtils.getLogger(JsonDialogLogger::class.java)

    private var file: File? = null
    private var session: String? = null
    /**
     * Counts entries written since startSession, including the session.start entry.
     */
    private var entries = 0
    /**
     * A value of zero or less means there is no limit.
     */
    private var maxLength = 0
    private var cloudToken: String? = null
    private var bucket = ""
    private var region = ""

    /**
     * Created only on first use, which happens in endSession when a cloud token was given.
     */
    private val cloudLoggingThread by lazy { CloudLoggingThread("CloudLoggingThread") }

    @Synchronized
    override fun startSession(name: String?, maxLength: Int, cloudToken: String?, bucket: String, region: String, directory: String) {
        // The previous session gets its end entry and its upload before its state is replaced.
        if (file != null) endSession()
        session = name ?: timestamp("yyyy-MM-dd_HH-mm-ss")
        val folder = CommonUtils.getAppDataDir("logs/$directory/$session")
        folder.mkdirs()
        file = File(folder, "dialog.json")
        entries = 0
        this.maxLength = maxLength
        this.cloudToken = cloudToken
        this.bucket = bucket
        this.region = region
        // This is entry 1. With maxLength 1, the new session ends right here.
        write(JSONObject().put("type", "session.start").put("session", session))
    }

    @Synchronized
    override fun endSession() {
        if (file == null) return
        // The session's own end entry does not end it again.
        maxLength = 0
        write(JSONObject().put("type", "session.end"))
        // The file and session name are read here, before file is cleared below.
        if (cloudToken != null) cloudLoggingThread.logFile(file, session, S3Logger.createNullableS3Logger(cloudToken, bucket, region))
        // From here on, write drops entries until the next startSession.
        file = null
    }

    override fun logInfo(text: String, runner: FlowControlRunner?) {
        write(JSONObject().put("type", "info").put("text", text))
    }

    override fun logRobotSpeech(start: MonitorSpeechStart, end: MonitorSpeechEnd, runner: FlowControlRunner) {
        write(JSONObject().put("type", "robot.speech").put("text", start.text).put("start", start.time).put("end", end.time))
    }

    override fun logUserSpeech(speechEvent: SenseSpeech) {
        write(JSONObject().put("type", "user.speech").put("text", speechEvent.text).put("user", speechEvent.userId))
    }

    override fun logUserResponse(response: Response<*>?, runner: FlowControlRunner, alternatives: List<Triple<MultiIntentHyp, String, Double>>) {
        // A null response logs nothing.
        if (response == null) return
        write(JSONObject().put("type", "user.response").put("text", response.text).put("user", response.speech?.userId)
                .put("intent", response.intent?.intentCandidate?.simpleName).put("entities", response.intent?.entities?.mapValues { it.value?.toString() }))
    }

    override fun logWizardButton(event: ActionWizardButtonClick, button: Button?, runner: FlowControlRunner) {
        write(JSONObject().put("type", "wizard.button").put("id", event.buttonID).put("label", button?.label))
    }

    @Synchronized
    private fun write(entry: JSONObject) {
        // With no open session, the entry is dropped.
        val log = file ?: return
        // Each entry is appended as its own line, and the file is opened anew for each write.
        log.appendText(entry.put("time", timestamp(timeFormat)).toString() + "\n")
        // With maxLength 3, session.start counts as 1 and the next entry as 2. The entry after
        // that reaches 3 and calls endSession, which sets maxLength to 0 first so that the end
        // entry stops counting.
        if (maxLength > 0 && ++entries == maxLength) endSession()
    }
}
