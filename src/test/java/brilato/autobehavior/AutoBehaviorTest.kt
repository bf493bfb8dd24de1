/*
 * Checks, against the shared test robot, that the default microexpression, facial reactions,
 * defined gestures and GUI objects send the expected events. A listener copies gesture,
 * microexpression and GUI-start events into a queue, and each test reads them in order with next.
 * A test fails if an expected event does not arrive within five seconds or is of another class.
 */
package brilato.autobehavior

import brilato.TestRobot
import brilato.event.Event
import brilato.event.EventSystem
import brilato.event.actions.ActionGesture
import brilato.event.actions.ActionMicroexpression
import brilato.event.monitors.MonitorSpeechProminence
import brilato.event.senses.SenseSpeechStart
import brilato.flow.kotlin.furhat
import brilato.flow.kotlin.runFlow
import brilato.gestures.BasicParams
import brilato.gestures.defineGesture
import brilato.skills.HostedGUI
import brilato.skills.RemoteGUI
import brilato.event.senses.SenseSkillGUIStart
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class AutoBehaviorTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun start() {
            // The robot and event system are started once per JVM and reused by every test here.
            TestRobot.start()
        }
    }

    private val events = LinkedBlockingQueue<Event>()

    init {
        EventSystem.addEventListener { e: Event -> if (e is ActionGesture || e is ActionMicroexpression || e is SenseSkillGUIStart) events.add(e) }
    }

    /**
     * poll returns null after the timeout, and casting that null to an event class throws, which
     * fails the test.
     */
    private fun next() = events.poll(5, TimeUnit.SECONDS)

    @Test
    fun microexpressionAndFacialReactionsSendTheirActions() {
        setDefaultMicroexpression(blinking = true, facialMovements = false, eyeMovements = false)
        val micro = next() as ActionMicroexpression
        assertTrue(micro.microexpression!!.toJSON().toString().contains("Blink"), micro.toString())
        startFacialReactions()
        // the reactions' flow starts on a thread of its own: the event is sent again until it listens
        fun reaction(event: Event) = (1..10).firstNotNullOfOrNull {
            EventSystem.sendInternal(event)
            events.poll(500, TimeUnit.MILLISECONDS)
        } as ActionGesture
        assertEquals("BrowRaise", reaction(MonitorSpeechProminence.Builder().buildEvent()).gesture?.name)
        // Waits for reactions to the earlier resent events and then drops them, so the next
        // reaction read belongs to the speech-start event.
        Thread.sleep(600)
        events.clear()
        assertEquals("Smile", reaction(SenseSpeechStart.Builder().buildEvent()).gesture?.name)
    }

    @Test
    fun aDefinedGestureIsSentByFurhat() {
        val wink = defineGesture(strength = 0.5) {
            frame(0.2, 0.8) { BasicParams.BLINK_LEFT to 1.0 }
            reset(1.0)
        }
        // Empties the console so the check below sees only this gesture's output.
        TestRobot.output()
        runFlow { furhat.gesture(wink, async = false) }
        val sent = (next() as ActionGesture).gesture!!
        assertEquals("wink", sent.name)
        assertEquals(listOf(0.2, 0.8), sent.frames[0].time)
        // The frame sets BLINK_LEFT to 1.0 and the gesture has strength 0.5, and the sent value is
        // expected to be 0.5.
        assertEquals(0.5, sent.frames[0].params["BLINK_LEFT"])
        assertTrue(TestRobot.output().contains("Robot makes gesture: wink"))
    }

    @Test
    fun hostedGuiServesItsTemplateAndPortAndRemoteGuiIsAnnounced() {
        val gui = HostedGUI("TestGUI")
        val start = next() as SenseSkillGUIStart
        assertEquals("TestGUI", start.name)
        assertTrue(URL("http://localhost:${start.port}/").readText().contains("<html>"))
        assertTrue(URL("http://localhost:${start.port}/port").readText().contains("\"port\""))
        val folder = Files.createTempDirectory("gui").toFile()
        File(folder, "x").writeText("a one-letter file")
        // A GUI given a folder serves the files in it by name.
        HostedGUI("Folder", folder.path)
        assertEquals("a one-letter file", URL("http://localhost:${(next() as SenseSkillGUIStart).port}/x").readText())
        // The remote GUI is announced with the port it was given.
        RemoteGUI("Remote", "localhost", 8123)
        assertEquals(8123, (next() as SenseSkillGUIStart).port)
    }
}
