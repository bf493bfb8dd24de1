/*
 * Tests flow features that reach beyond a single flow. A wizard button's click runs its handler,
 * and the dialog is written as JSON lines to a session file that is handed to a cloud logger.
 * Other tests check the flow logger's trace file, which camera feed is created, and a
 * RobotCameraFeed that talks over ZeroMQ sockets to a thread acting as the robot's camera process.
 * Each test instance calls TestRobot.start() in its initializer.
 */
package brilato.flow.kotlin

import brilato.TestRobot
import brilato.event.EventListener
import brilato.event.EventSystem
import brilato.event.actions.ActionWizardButtonClick
import brilato.event.senses.SenseWizardElements
import brilato.flow.kotlin.furhat.camerafeed.CameraFeed
import brilato.flow.kotlin.furhat.camerafeed.RobotCameraFeed
import brilato.flow.kotlin.furhat.camerafeed.VideoStreamCommunicator
import brilato.flow.kotlin.util.CloudLogger
import brilato.flow.kotlin.util.CloudLoggingThread
import brilato.util.CommonUtils
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.zeromq.SocketType
import org.zeromq.ZContext
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class FlowServicesTest {

    init {
        TestRobot.start()
    }

    @Test
    fun clickedWizardButtonRunsItsHandlerAndTheDialogIsLoggedAndHandedToTheCloud() {
        val shown = mutableListOf<String>()
        // The wizard: clicks each button it is shown
        val wizard = EventListener { event ->
            if (event is SenseWizardElements) for (button in event.stateElements.flatMap { it.wizardElements }.filterIsInstance<Button>()) {
                shown += "${button.label} ${button.section} ${button.size}"
                EventSystem.send(ActionWizardButtonClick.Builder().buttonID(button.id).buildEvent())
            }
        }
        val home = System.getProperty("user.home")
        // user.home is set to a fresh temporary directory before the log file path is resolved,
        // and the old value is restored in finally.
        System.setProperty("user.home", Files.createTempDirectory("home").toString())
        val file = CommonUtils.getAppDataDir("logs/test/test-session/dialog.json")
        val result = try {
            EventSystem.addEventListener(wizard)
            // With maxLength 5 the file ends with six lines: five entries from session.start to
            // user.response, then session.end, which is why the upload check counts 6.
            dialogLogger.startSession(name = "test-session", maxLength = 5, directory = "test")
            // The typed line is queued before the flow starts and is taken as the answer when the
            // button handler listens.
            TestRobot.type("I want a banana\n")
            Flow("wizard").run(state(null, "Shop") {
                onButton("Order", section = Section.RIGHT, size = Size.Large) { furhat.say("What do you want?"); furhat.listen() }
                // past the session's five entries: not logged
                onResponse(Order()) { dialogLogger.logInfo("ordered"); terminate("ordered") }
                // Ends the flow if no click arrives within 10 seconds, so a broken wizard fails
                // the result check instead of hanging.
                onTime(delay = 10000) { terminate("no click") }
            })
        } finally {
            EventSystem.removeEventListener(wizard)
            // Runs even if the flow fails, and the session.end line it leads to is expected last
            // in the file.
            dialogLogger.endSession()
            System.setProperty("user.home", home)
        }

        assertEquals("ordered", result)
        // Exactly one button is expected to be shown, with its section and size printed by their
        // names.
        assertEquals(listOf("Order RIGHT Large"), shown)
        val entries = file.readLines().map { JSONObject(it) }
        assertEquals(listOf("session.start", "wizard.button", "robot.speech", "user.speech", "user.response", "session.end"), entries.map { it.getString("type") })
        assertEquals(listOf("Order", "What do you want?", "I want a banana", "Order"),
                listOf(entries[1].getString("label"), entries[2].getString("text"), entries[3].getString("text"), entries[4].getString("intent")))

        val uploads = LinkedBlockingQueue<String>()
        val cloud = CloudLoggingThread("test cloud")
        // This CloudLogger records folder, file name and line count instead of uploading; the
        // expected folder logs/test-session shows the session name given here is used under logs.
        cloud.logFile(file, "test-session", object : CloudLogger {
            override fun put(file: File, folder: String) { uploads.add("$folder/${file.name} ${file.readLines().size}") }
        })
        // The handover happens on the CloudLoggingThread, so the test waits up to 5 seconds for
        // it.
        assertEquals("logs/test-session/dialog.json 6", uploads.poll(5, TimeUnit.SECONDS))
        cloud.interrupt()
    }

    @Test
    fun flowLoggerTracesTheFlowToAFile() {
        val file = File.createTempFile("flow", ".log")
        val sub = state(null, "Sub") { onEntry { terminate(7) } }
        val flow = Flow("traced")
        flow.flowLogger.start(file)
        flow.run(state(null, "Top") {
            // call(sub) returns before raise, so the raised event is handled in Top after Sub has
            // terminated with 7.
            onEntry { call(sub); raise("test.traced") }
            onEvent("test.traced") { terminate() }
        })
        // Each trace line is cut before " {" and trimmed, so only state path, step and argument
        // are compared; the called state shows as Top/Sub.
        assertEquals(listOf("Top onEntry", "Top call Sub", "Top/Sub onEntry", "Top/Sub terminate 7", "Top raise test.traced", "Top event test.traced", "Top terminate"),
                file.readLines().map { it.substringBefore(" {").trim() })
    }

    @Test
    fun cameraFeedIsTheSdkFeedOnTheStandInRobot() {
        val feed = CameraFeed.createCameraFeed()
        assertEquals("SDKCameraFeed", feed.javaClass.simpleName)
        // The test expects port() to be -1 for the SDK feed.
        assertEquals(-1, feed.port())
    }

    @Test
    fun robotCameraFeedAnswersFromTheCameraProcessReplies() {
        // The robot's camera process: takes commands, publishes the stream's state after each
        val context = ZContext()
        val commands = context.createSocket(SocketType.PULL)
        // XPUB lets this socket receive the subscription message; replies.recv() waits for it, so
        // the reader is subscribed before any reply is published.
        val replies = context.createSocket(SocketType.XPUB)
        val writer = context.createSocket(SocketType.PUSH).apply { connect("tcp://127.0.0.1:${commands.bindToRandomPort("tcp://127.0.0.1")}") }
        val reader = context.createSocket(SocketType.SUB).apply { connect("tcp://127.0.0.1:${replies.bindToRandomPort("tcp://127.0.0.1")}") }
        reader.subscribe(VideoStreamCommunicator.videoStreamPrefix.toByteArray())
        replies.recv()
        Thread {
            var on = false
            while (true) {
                // Every command, known or not, gets one reply with the current state; TurnON and
                // TurnOFF change that state first.
                when (commands.recvStr()) { "VideoStream_REQ_TurnON" -> on = true; "VideoStream_REQ_TurnOFF" -> on = false }
                replies.send(if (on) "VideoStream_REP_IsON" else "VideoStream_REP_IsOFF")
            }
        }.apply { isDaemon = true }.start()
        // The communicator gets the PUSH socket for commands and the SUB socket for the state
        // replies.
        val feed = RobotCameraFeed(VideoStreamCommunicator(writer, reader))
        val started = System.currentTimeMillis()
        assertTrue(feed.enable())
        assertTrue(feed.isOpen())
        assertTrue(feed.disable())
        // All three calls together must finish within 5 seconds, so each call is expected to be
        // answered by the replies without a long wait.
        assertTrue(System.currentTimeMillis() - started < 5000)
    }
}
