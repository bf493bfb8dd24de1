/*
 * Starts the skill in the example directory in a separate JVM against the robot from TestRobot. It
 * types a user and a series of answers on the robot console, then compares what the robot says and
 * gestures with a fixed script. The first microexpression action is taken as the sign that the
 * skill is up. At the end the user leaves and the skill is terminated; it must exit with code 0.
 */
package example

import brilato.TestRobot
import brilato.event.Event
import brilato.event.EventSystem
import brilato.event.actions.ActionMicroexpression
import brilato.locale.Locale
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ExampleSkillTest {

    @Test
    fun exampleSkillPlaysADialogueOnTheRobotsConsole() {
        val robot = TestRobot.start()
        val started = LinkedBlockingQueue<Event>()
        EventSystem.addEventListener { e: Event -> if (e is ActionMicroexpression) started.add(e) }
        // Clears console output printed before the skill starts.
        TestRobot.output()
        val skill = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                "-Dbrilato.skills.brokeraddress=localhost:${robot.port}", "brilato.skills.Skill")
                .directory(File("example")).redirectErrorStream(true).redirectOutput(File("target/example-skill.log")).start()
        assertNotNull(started.poll(60, TimeUnit.SECONDS))
        Thread.sleep(2000)
        TestRobot.type("/enter anna 0.2 0.8\n\nbanana\nI have three pets\nwhat\ngoodbye\n")

        val expected = listOf("Robot says: Hello there!",
                "Robot says: How many pets do you have?", "Robot says: I did not hear you.",
                "Robot says: How many pets do you have?", "Robot says: " + Locale.output.DID_NOT_UNDERSTAND,
                "Robot says: How many pets do you have?", "Robot says: 3 pets, that is a lot!", "Robot makes gesture: Smile",
                "Robot says: Say goodbye when you want to go.", "Robot says: " + Locale.output.DID_NOT_UNDERSTAND,
                "Robot says: Say goodbye when you want to go.", "Robot says: Goodbye!")
        val all = mutableListOf<String>()
        val deadline = System.currentTimeMillis() + 60000
        // Collects output every 200 ms until 11 of the 12 expected utterances have appeared or 60
        // s have passed.
        while (all.count { it.startsWith("Robot says") } < expected.size - 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            all += TestRobot.output().lines()
        }
        assertEquals(expected, all.filter { it.startsWith("Robot says") || it.startsWith("Robot makes") })
        // The failure message is the full list of collected lines.
        assertTrue(all.contains("Robot attends: anna"), all.toString())
        TestRobot.type("/leave anna\n/terminate\n")
        assertTrue(skill.waitFor(30, TimeUnit.SECONDS))
        assertEquals(0, skill.exitValue())
    }
}
