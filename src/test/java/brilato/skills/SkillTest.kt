/*
 * Launches a skill in a separate JVM against the robot that TestRobot starts, and follows it
 * through the events it sends. runSkill writes a skill.properties naming TestSkill into a
 * temporary directory. It then starts the Skill main class there with the broker address and
 * queues the connect and started events. One test terminates a running skill and expects exit code
 * 0. The other asks for version 9.0.0 and expects the skill to connect and end without starting.
 */
package brilato.skills

import brilato.TestRobot
import brilato.event.Event
import brilato.event.EventListener
import brilato.event.EventSystem
import brilato.event.actions.ActionSkillConnect
import brilato.flow.kotlin.voice.PollyVoice
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The skill that the tests start; it sets the robot's voice first thing, then tells that it runs */
class TestSkill : Skill() {
    /**
     * Runs in the launched process; the voice is set before the started event is sent.
     */
    override fun start() {
        FurhatAPI.INSTANCE.setOnlyVoice(PollyVoice.Matthew())
        EventSystem.send("test.skill.started")
    }
}

class SkillTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun start() {
            TestRobot.start()
        }
    }

    private fun runSkill(requiresVersion: String, seen: LinkedBlockingQueue<String>): Process {
        val dir = Files.createTempDirectory("skill").toFile()
        // requiresVersion is the only value the two tests vary.
        File(dir, "skill.properties").writeText("name=TestSkill\npackage=brilato.skills\nmainclass=TestSkill\nrequiresVersion=$requiresVersion\nrequiresCamera=true\n")
        // Only the skill-connect event and the named started event are queued; every other event
        // is ignored.
        val listener = EventListener { e: Event -> if (e is ActionSkillConnect) seen.add("connect ${e.name}") else if (e.event_name == "test.skill.started") seen.add("started") }
        EventSystem.addEventListener(listener)
        // The child uses this JVM's java binary and class path, and runs in the temp directory
        // that holds skill.properties. Its output goes to out.txt there.
        return ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
                "-Dbrilato.skills.brokeraddress=localhost:${TestRobot.start().port}", "brilato.skills.Skill")
                .directory(dir).redirectErrorStream(true).redirectOutput(File(dir, "out.txt")).start()
    }

    @Test
    fun skillStartsAgainstTheRobotAndEndsOnTerminate() {
        val seen = LinkedBlockingQueue<String>()
        val skill = runSkill("1.0.0", seen)
        assertEquals("connect TestSkill", seen.poll(30, TimeUnit.SECONDS))
        assertEquals("started", seen.poll(30, TimeUnit.SECONDS))
        // Typing /terminate on the robot console ends the skill; exit code 0 means it shut down
        // normally.
        TestRobot.type("/terminate\n")
        assertTrue(skill.waitFor(30, TimeUnit.SECONDS))
        assertEquals(0, skill.exitValue())
    }

    @Test
    fun skillIsRefusedWhenTheRobotIsTooOld() {
        val seen = LinkedBlockingQueue<String>()
        val skill = runSkill("9.0.0", seen)
        assertTrue(skill.waitFor(30, TimeUnit.SECONDS))
        // The skill still connects, but no started event follows once the process has ended.
        assertEquals("connect TestSkill", seen.poll(1, TimeUnit.SECONDS))
        assertNull(seen.poll(1, TimeUnit.SECONDS))
    }
}
